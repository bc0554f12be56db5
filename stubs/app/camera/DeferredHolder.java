package app.camera;

/** Stand-in for a CameraX holder of a job completed when its work is done. */
public final class DeferredHolder {
    public e6.n0_2 job;
}
