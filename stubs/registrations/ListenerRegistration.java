package registrations;

import gmscalls.ListenerHandle;

/** Stand-in for Play services' location listener registration: the listener holder it currently uses. */
public final class ListenerRegistration {
    public Object current;

    public ListenerRegistration(ListenerHandle handle) {
        current = handle;
    }

    public synchronized ListenerHandle handle() {
        return (ListenerHandle) current;
    }
}
