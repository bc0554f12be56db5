package app.camera;

import android.hardware.camera2.CameraManager;

/** Stand-in for CameraX's camera availability callback of older devices. */
public class CameraAvailabilityCallbackLegacy extends CameraManager.AvailabilityCallback {}
