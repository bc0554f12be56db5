package tasks;

/** Stand-in for Play services' OnCompleteListener. */
public interface CompletionListener {
    void onComplete(TaskHandle task);
}
