package z;

/** Stand-in for CameraX's CameraGraph.Config. */
public final class j_2 {}
