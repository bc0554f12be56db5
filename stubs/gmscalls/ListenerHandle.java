package gmscalls;

/** Stand-in for Play services' ListenerHolder: the key of the listener it holds, cleared once released. */
public final class ListenerHandle {
    public volatile ListenerKey key;

    public ListenerHandle(ListenerKey key) {
        this.key = key;
    }
}
