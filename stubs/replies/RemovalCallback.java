package replies;

import android.util.Log;

/** Stand-in for the Pigeon instance manager's removal callback: a failed removal is logged. */
public final class RemovalCallback {
    private final long identifier;

    // Kind 2, the only kind the code builds, is the removal callback.
    public RemovalCallback(long identifier, int kind) {
        this.identifier = identifier;
    }

    public void invoke(Throwable error) {
        if (error != null) {
            Log.e("InstanceManager", "Could not remove the strong reference " + identifier, error);
        }
    }
}
