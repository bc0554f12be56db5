package async;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

/** Stand-in for a kotlinx-coroutines Job; hands on to the Job it wraps. */
public final class JobHandle {
    public Job job;

    public void cancel(CancellationException cause) {
        job.cancel(cause);
    }
}
