package scheduling;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import jobs.JobRequest;

/** Stand-in for DispatchTask kind 7's job scheduler: its executor, and the requests it scheduled. */
public final class JobScheduler {
    private Executor executor;
    public final List<JobRequest> scheduled = new ArrayList<>();

    public Executor executor() {
        return executor;
    }

    public void schedule(JobRequest request) {
        scheduled.add(request);
    }
}
