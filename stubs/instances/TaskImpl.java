package instances;

/** Stand-in for Firebase Messaging's auto-init: whether it is enabled, and its messaging instance. */
public final class TaskImpl {
    public Object owner;
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
