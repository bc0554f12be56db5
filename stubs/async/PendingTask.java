package async;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import exec.CallbackExecutor;

/** Stand-in for Play services' Task as the location client returns it; hands on to the real Task. */
public final class PendingTask {
    public final Task task;

    public PendingTask(Task task) {
        this.task = task;
    }

    public PendingTask onSuccess(CallbackExecutor executor, OnSuccessListener listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    public PendingTask onFailure(CallbackExecutor executor, OnFailureListener listener) {
        task.addOnFailureListener(executor, listener);
        return this;
    }
}
