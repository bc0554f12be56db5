package identity;

import android.os.IBinder;

/** Stand-in for Play services' IAuthorizationService proxy. */
public final class AuthorizationService extends ServiceProxy {
    public AuthorizationService(IBinder remote) {
        super(remote, "zohue.identity.AuthorizationService");
    }
}
