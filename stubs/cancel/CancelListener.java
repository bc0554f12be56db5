package cancel;

/** Stand-in for a CancellationSignal.OnCancelListener. */
public interface CancelListener {
    void onCancel();
}
