package z;

/** Stand-in for CameraX's CameraGraphId; b counts the graphs made. */
public final class n_2 {
    public static final d6.b_2 b = new d6.b_2();

    public n_2(String name) {}
}
