package actions;

import dispatch.JobDispatcher;
import jobs.JobRequest;
import scheduling.JobScheduler;

/** Stand-in for DispatchTask kinds 6 and 7's Runnable that hands a job request to its dispatcher (12) or scheduler (16). */
public final class DispatchRunnable implements Runnable {
    private final int kind;
    private final Object target;
    private final JobRequest request;

    public DispatchRunnable(int kind, Object target, JobRequest request) {
        this.kind = kind;
        this.target = target;
        this.request = request;
    }

    @Override
    public void run() {
        if (kind == 12) {
            ((JobDispatcher) target).dispatch(request);
        } else {
            ((JobScheduler) target).schedule(request);
        }
    }
}
