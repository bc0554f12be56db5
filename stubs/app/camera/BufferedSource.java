package app.camera;

import kotlin.collections.ArrayDeque;

/** Stand-in for a CameraX source that buffers its values in a deque. */
public final class BufferedSource {
    public ArrayDeque buffer;
}
