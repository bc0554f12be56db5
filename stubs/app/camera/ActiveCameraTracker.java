package app.camera;

/** Stand-in for CameraX's tracker of the active camera: events carries its updates. */
public final class ActiveCameraTracker {
    public A3.j_2 events;
}
