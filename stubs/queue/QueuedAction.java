package queue;

/** Stand-in for one queued action of TaskRunner kind 15's action queue. */
public final class QueuedAction {
    public final Runnable runnable;

    public QueuedAction(Runnable runnable) {
        this.runnable = runnable;
    }
}
