package trackers;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for WorkManager's ConstraintTracker: its listeners and whether it is tracking. */
public class ConstraintTracker {
    public final Object lock = new Object();
    public final Set<Object> listeners = new LinkedHashSet<>();
    public boolean tracking;

    public void stopTracking() {
        tracking = false;
    }
}
