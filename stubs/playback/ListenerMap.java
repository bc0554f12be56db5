package playback;

import java.util.LinkedHashMap;

/** Stand-in for a library's map of registered listeners, by key. */
public final class ListenerMap extends LinkedHashMap<Object, Listener> {}
