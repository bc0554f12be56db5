package messaging;

import android.os.IBinder;

/** Stand-in for Play services' MessengerCompat: a messenger over an IMessengerCompat binder. */
public final class MessengerCompat {
    public final IBinder binder;

    public MessengerCompat(IBinder binder) {
        this.binder = binder;
    }
}
