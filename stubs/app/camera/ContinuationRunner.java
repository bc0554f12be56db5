package app.camera;

/** Stand-in for a CameraX suspending call that a continuation re-enters. */
public abstract class ContinuationRunner {
    public abstract Object resume(ResultContinuation continuation);

    public static Object run(ContinuationRunner runner, ResultContinuation continuation) {
        return runner.resume(continuation);
    }
}
