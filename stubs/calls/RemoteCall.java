package calls;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for Play services' RemoteCall: what a call does on the client, completing its task. */
public interface RemoteCall {
    void accept(Object client, TaskCompletionSource source);
}
