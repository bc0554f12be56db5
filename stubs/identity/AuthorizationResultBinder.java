package identity;

import fused.StatusBinder;
import tasks.TaskSource;

/** Stand-in for Play services' authorization and sign-in callback binder. */
public final class AuthorizationResultBinder extends StatusBinder {
    public AuthorizationResultBinder(IdentityClient client, TaskSource source) {
        super(client, source);
    }

    /** The third argument is accepted but not kept. */
    public AuthorizationResultBinder(IdentityClient client, TaskSource source, int kind) {
        super(client, source);
    }
}
