package w;

/** Stand-in for CameraX's graph factory owner. */
public final class r0_2 {
    public z.x_2 a;
}
