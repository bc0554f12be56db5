package surface;

import playback.PlayerHandle;

/** Stand-in for CameraX's SurfaceOutput: an output surface that is closed once nobody will take it. */
public final class SurfaceOutput implements PlayerHandle {
    @Override
    public void close() {}
}
