package metadata;

import instances.TaskImpl;

/** Stand-in for a Firebase event subscriber: the auto-init task it runs. */
public final class Subscription {
    public TaskImpl task;
}
