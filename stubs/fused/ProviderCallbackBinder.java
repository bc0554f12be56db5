package fused;

import android.os.IBinder;

import tasks.TaskSource;

/** Stand-in for Play services' fused provider callback: the result status of a request completes its task. */
public final class ProviderCallbackBinder extends StatusBinder implements ProviderCallback {
    public ProviderCallbackBinder(TaskSource source, ListenerTransport transport) {
        super(transport, source);
        attachInterface(this, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
