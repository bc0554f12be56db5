package D;

/** Stand-in for CameraX's CameraGraph. */
public final class b_2 {}
