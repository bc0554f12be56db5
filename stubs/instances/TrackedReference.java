package instances;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** Stand-in for the Pigeon instance manager's weak reference to an instance, queued when collected. */
public final class TrackedReference extends WeakReference<Object> {
    public TrackedReference(Object instance, ReferenceQueue<Object> queue) {
        super(instance, queue);
    }
}
