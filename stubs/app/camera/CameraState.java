package app.camera;

/** Stand-in for CameraX's camera state base. */
public abstract class CameraState {}
