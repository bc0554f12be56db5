package app.camera;

/** Stand-in for a CameraX source that buffers its values in a deque. */
public final class BufferedSource {
    public E5.h buffer;
}
