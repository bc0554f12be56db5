package jobs;

/** Stand-in for the job that DispatchTask kind 5 runs on an executor. */
public final class PendingJob {
    private Runnable body;

    public void run() {
        body.run();
    }
}
