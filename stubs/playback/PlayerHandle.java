package playback;

/** Stand-in for a closeable media output handle (CameraX's SurfaceOutput is one). */
public interface PlayerHandle {
    void close();
}
