package surface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for CameraX's SurfaceProcessor with its executor: the outputs it has taken and whether it is released. */
public final class SurfaceProcessor {
    public final AtomicBoolean released = new AtomicBoolean();
    public final List<Object> outputs = new CopyOnWriteArrayList<>();
    private Executor executor;

    /** Runs the task on the processor's executor; when it fails, onFailure runs instead. */
    public void submit(Runnable task, Runnable onFailure) {
        executor.execute(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                onFailure.run();
            }
        });
    }
}
