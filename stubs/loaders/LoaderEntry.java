package loaders;

import discovery.DataLoader;

/** Stand-in for LoaderManager's LoaderInfo: a loader, its observer, its data and active observers. */
public final class LoaderEntry {
    public DataLoader loader;
    public LoaderObserver observer;
    public Object data;
    public int activeCount;

    public Object currentData() {
        return data;
    }
}
