package camera;

import android.os.Handler;

import kotlin.Lazy;

/** Stand-in for CameraX camera-pipe's Threads: the camera executor (made lazily) and handler. */
public final class CameraThreads {
    public Lazy executorLazy;
    private Handler handler;

    public Handler handler() {
        return handler;
    }
}
