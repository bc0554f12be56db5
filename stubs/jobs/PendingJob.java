package jobs;

/** Stand-in for a library job waiting to be run on an executor. */
public final class PendingJob {
    private final Runnable body;

    public PendingJob(Runnable body) {
        this.body = body;
    }

    public void run() {
        body.run();
    }
}
