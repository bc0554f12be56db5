package dispatch;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import jobs.JobRequest;

/** Stand-in for DispatchTask kind 6's job dispatcher: its executor, and the requests it dispatched. */
public final class JobDispatcher {
    private Executor executor;
    public final List<JobRequest> dispatched = new ArrayList<>();

    public Executor executor() {
        return executor;
    }

    public void dispatch(JobRequest request) {
        dispatched.add(request);
    }
}
