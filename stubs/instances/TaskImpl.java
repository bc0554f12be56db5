package instances;

/** Stand-in for Firebase Messaging's auto-init: whether it is enabled, and its messaging instance. */
public final class TaskImpl {
    public final Object owner;
    private final boolean enabled;

    public TaskImpl(Object owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
