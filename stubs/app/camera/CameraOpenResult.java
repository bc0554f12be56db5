package app.camera;

/** Stand-in for CameraX's camera open result type. */
public interface CameraOpenResult {}
