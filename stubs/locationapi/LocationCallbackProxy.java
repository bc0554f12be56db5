package locationapi;

import android.os.IBinder;

import identity.ServiceProxy;

/** Stand-in for Play services' ILocationCallback proxy. */
public final class LocationCallbackProxy extends ServiceProxy implements LocationCallbackInterface {
    /** The third argument is accepted but not kept. */
    public LocationCallbackProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor);
    }
}
