package actions;

import java.util.ArrayList;
import queue.QueuedAction;

/** Stand-in for TaskRunner kind 15's queue of pending actions and the failure that stops it. */
public final class ActionQueue {
    public final ArrayList<QueuedAction> pendingActions = new ArrayList<>();
    public Throwable failure;
}
