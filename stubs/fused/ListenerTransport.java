package fused;

import android.os.Binder;
import android.os.IBinder;

import locationapi.LocationCallbackInterface;
import registrations.ListenerRegistration;

/** Stand-in for Play services' location listener transport: an ILocationCallback binder for one registration. */
public final class ListenerTransport extends Binder implements LocationCallbackInterface {
    /** The class-initialisation marker R8 reads before a call. */
    public static final int version = 0;
    public final ListenerRegistration registration;

    public ListenerTransport(ListenerRegistration registration) {
        this.registration = registration;
        attachInterface(this, "com.google.android.gms.location.ILocationCallback");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
