package loaders;

/** Stand-in for LoaderManager's LoaderObserver: whether data was delivered to the callbacks. */
public final class LoaderObserver {
    public boolean delivered;
}
