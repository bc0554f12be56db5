package app.camera;

/** Stand-in for a CameraX suspending task that a continuation re-enters. */
public interface SuspendingTask {
    Object run(Object argument, K5.c_2 continuation);
}
