package playback;

/** Stand-in for a library listener told that what it watches has changed. */
public interface Listener {
    void notifyChanged();
}
