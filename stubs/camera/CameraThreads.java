package camera;

import android.os.Handler;

import kotlin.Lazy;

/** Stand-in for CameraX camera-pipe's Threads: the camera executor (made lazily) and handler. */
public final class CameraThreads {
    public final Lazy executorLazy;
    private final Handler handler;

    public CameraThreads(Lazy executorLazy, Handler handler) {
        this.executorLazy = executorLazy;
        this.handler = handler;
    }

    public Handler handler() {
        return handler;
    }
}
