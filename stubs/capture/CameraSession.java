package capture;

/** Stand-in for CameraX's capture session; release marks it released. */
public final class CameraSession {
    public boolean released;

    public void release() {
        released = true;
    }
}
