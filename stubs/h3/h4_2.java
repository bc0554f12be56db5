package h3;

/** Stand-in for CameraX's surfaceRotationToDegrees. */
public final class h4_2 {
    public static int b(int rotation) {
        switch (rotation) {
            case 0:
                return 0;
            case 1:
                return 90;
            case 2:
                return 180;
            case 3:
                return 270;
            default:
                throw new IllegalArgumentException("Not a known surface rotation: " + rotation);
        }
    }
}
