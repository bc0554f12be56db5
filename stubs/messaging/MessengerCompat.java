package messaging;

import android.os.IBinder;

/** Stand-in for Play services' MessengerCompat: a messenger over an IMessengerCompat binder. */
public final class MessengerCompat {
    public MessengerCompat(IBinder binder) {}
}
