package capture;

/** Stand-in for CameraX's capture session; release has nothing to free. */
public final class CameraSession {
    public void release() {}
}
