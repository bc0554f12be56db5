package app.camera;

/** Stand-in for CameraX's active camera handle. */
public class ExtensionCallback {}
