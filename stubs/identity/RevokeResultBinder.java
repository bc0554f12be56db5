package identity;

import fused.StatusBinder;
import tasks.TaskSource;

/** Stand-in for Play services' revoke-access callback binder. */
public final class RevokeResultBinder extends StatusBinder {
    /** The first argument is accepted but not kept. */
    public RevokeResultBinder(int kind, IdentityClient client, TaskSource source) {
        super(client, source);
    }
}
