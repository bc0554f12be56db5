package gmscalls;

/** Stand-in for Play services' ListenerHolder.ListenerKey: a listener and its type. */
public record ListenerKey(Object listener, String type) {
    public String tag() {
        return type + "@" + System.identityHashCode(listener);
    }
}
