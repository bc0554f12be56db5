/*
 * Unlike Pigeon's manager, it has no add, lookup or remove methods; only fields and the first
 * cleanup post.
 */
package instances;

import android.os.Handler;
import android.os.Looper;
import app.camera.TaskRunner;
import callbacks.FinalizationCallback;
import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

/** Stand-in for the geocoding plugin's Pigeon instance manager: its instances and cleanup cycle. */
public final class InstanceManager {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final HashMap<TrackedReference, Long> weakReferenceIds = new HashMap<>();
    public final HashMap<Long, TrackedReference> weakInstances = new HashMap<>();
    public final HashMap<Long, Object> strongInstances = new HashMap<>();
    public final FinalizationCallback finalizationCallback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable releaseTask = new TaskRunner(25, this);
    public final long cleanupIntervalMillis = 3000L;
    public boolean closed;

    // The cleanup cycle starts with the manager.
    public InstanceManager(FinalizationCallback finalizationCallback) {
        this.finalizationCallback = finalizationCallback;
        handler.postDelayed(releaseTask, cleanupIntervalMillis);
    }
}
