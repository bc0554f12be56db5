package app.camera;

import android.hardware.camera2.CameraManager;

/** Stand-in for CameraX's CameraManagerCompat: the CameraManager it wraps. */
public final class CameraManagerHolder {
    public CameraManager cameraManager;
}
