package cameraconfig;

/** Stand-in for camera-pipe's CameraId value class: its toString of an id. */
public final class CameraIds {
    public static String describe(String id) {
        return "Camera id " + id;
    }
}
