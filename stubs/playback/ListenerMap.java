package playback;

import java.util.LinkedHashMap;

/** Stand-in for a Flutter plugin's map of change listeners, by key (TaskRunner kinds 21 and 24). */
public final class ListenerMap extends LinkedHashMap<Object, Listener> {}
