package dispatch;

/** Stand-in for WorkManager's holder of one pending runnable. */
public final class PendingRunnable {
    public Runnable runnable;

    public PendingRunnable(Runnable runnable) {
        this.runnable = runnable;
    }
}
