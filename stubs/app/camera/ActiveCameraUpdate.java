package app.camera;

/** Stand-in for CameraX's update about an active camera. */
public final class ActiveCameraUpdate {
    public final ExtensionCallback activeCamera;

    public ActiveCameraUpdate(ExtensionCallback activeCamera) {
        this.activeCamera = activeCamera;
    }
}
