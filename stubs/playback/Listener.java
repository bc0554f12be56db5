package playback;

/** Stand-in for a Flutter plugin's change listener (TaskRunner kinds 21 and 24): told that what it watches has changed. */
public interface Listener {
    void notifyChanged();
}
