package sync;

/** Stand-in for a library's running flag of a sync loop. */
public final class SyncState {
    public volatile boolean running;
}
