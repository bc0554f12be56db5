package capture;

/** Stand-in for CameraX's capture request. */
public final class CameraRequest {}
