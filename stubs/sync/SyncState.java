package sync;

/** Stand-in for TaskRunner kind 26's running flag of a sync loop. */
public final class SyncState {
    public volatile boolean running;
}
