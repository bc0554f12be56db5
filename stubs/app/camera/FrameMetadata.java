package app.camera;

import android.hardware.camera2.CaptureResult;

/** Stand-in for CameraX's per-frame capture result metadata. */
public interface FrameMetadata {
    Object get(CaptureResult.Key key);
}
