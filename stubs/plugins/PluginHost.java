package plugins;

import playback.ListenerMap;

/** Stand-in for a Flutter plugin host that keeps its change listeners. */
public final class PluginHost {
    public ListenerMap listeners;
}
