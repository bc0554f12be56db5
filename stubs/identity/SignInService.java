package identity;

import android.os.IBinder;

/** Stand-in for Play services' ISignInService proxy. */
public final class SignInService extends ServiceProxy {
    public SignInService(IBinder remote) {
        super(remote, "zohue.identity.SignInService");
    }
}
