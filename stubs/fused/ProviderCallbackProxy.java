package fused;

import android.os.IBinder;

import identity.ServiceProxy;

/** Stand-in for Play services' IFusedLocationProviderCallback proxy. */
public final class ProviderCallbackProxy extends ServiceProxy implements ProviderCallback {
    /** The third argument is accepted but not kept. */
    public ProviderCallbackProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor);
    }
}
