package G;

/** Stand-in for a CameraX value holder. */
public final class y_2 {
    public Object m;
}
