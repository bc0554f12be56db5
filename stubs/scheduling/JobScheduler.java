package scheduling;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import jobs.JobRequest;

/** Stand-in for a library job scheduler: its executor, and the requests it scheduled. */
public final class JobScheduler {
    private final Executor executor;
    public final List<JobRequest> scheduled = new ArrayList<>();

    public JobScheduler(Executor executor) {
        this.executor = executor;
    }

    public Executor executor() {
        return executor;
    }

    public void schedule(JobRequest request) {
        scheduled.add(request);
    }
}
