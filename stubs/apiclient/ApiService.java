package apiclient;

import android.os.IBinder;

import identity.ServiceProxy;

/** Stand-in for a Play services API's service proxy. */
public final class ApiService extends ServiceProxy {
    public ApiService(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
