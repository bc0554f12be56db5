package app.camera;

import android.hardware.camera2.CameraManager;

/** Stand-in for CameraX's camera availability callback. */
public class CameraAvailabilityCallback extends CameraManager.AvailabilityCallback {}
