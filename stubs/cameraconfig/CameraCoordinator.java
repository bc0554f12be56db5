package cameraconfig;

/** Stand-in for CameraX's CameraCoordinator. */
public interface CameraCoordinator {}
