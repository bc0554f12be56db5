package app.camera;

/** Stand-in for CameraX's camera closing reasons. */
public enum ClosingReason {
    CLOSED, ERROR
}
