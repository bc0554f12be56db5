package apiclient;

import fused.StatusBinder;
import tasks.TaskSource;

/** Stand-in for a Play services API's result callback binder. */
public final class ResultBinder extends StatusBinder {
    /** The third argument is accepted but not kept. */
    public ResultBinder(ApiClient client, TaskSource source, int kind) {
        super(client, source);
    }
}
