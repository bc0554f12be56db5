package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for Play services' TaskCompletionSource under another name; hands on to play-services-tasks. */
public class TaskSource extends TaskCompletionSource<Object> {
    public boolean trySetError(Exception error) {
        return trySetException(error);
    }
}
