package pending;

/** Stand-in for a Flutter plugin's pending call: what waits for a reply and whether it is active. */
public final class PendingCall {
    public Object pending;
    public boolean active;
}
