package androidx.lifecycle;

/** Stand-in for androidx.lifecycle's ProcessLifecycleOwner under its minified field names. */
public final class ProcessLifecycleOwner implements LifecycleOwner {
    // X started count, Y resumed count, Z pause sent, e0 stop sent, g0 the registry.
    public int X;
    public int Y;
    public boolean Z = true;
    public boolean e0 = true;
    public final LifecycleRegistry g0 = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return g0;
    }
}
