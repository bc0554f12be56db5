package app.camera;

/** Stand-in for CameraX's update about an active camera. */
public final class ActiveCameraUpdate {
    public ActiveCameraUpdate(ExtensionCallback activeCamera) {}
}
