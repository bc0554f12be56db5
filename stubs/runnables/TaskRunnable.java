package runnables;

import jobs.PendingJob;

/** Stand-in for DispatchTask kind 5's Runnable that runs a pending job. */
public final class TaskRunnable implements Runnable {
    private final PendingJob job;

    // Kind 7 is the only kind the code builds.
    public TaskRunnable(PendingJob job, int kind) {
        this.job = job;
    }

    @Override
    public void run() {
        job.run();
    }
}
