package cameraconfig;

/** Stand-in for CameraX's CameraConfig. */
public interface CameraConfig {}
