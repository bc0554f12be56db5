package fused;

import android.os.IBinder;

import identity.ServiceProxy;

/** Stand-in for Play services' IGoogleLocationManagerService proxy. */
public final class FusedService extends ServiceProxy {
    public FusedService(IBinder remote) {
        super(remote, "zohue.fused.FusedService");
    }
}
