package z;

/** Stand-in for CameraX's graph registry: c is its lock, d tells it is closed. */
public final class x_2 {
    public final Object c = new Object();
    public boolean d;

    public D.b_2 c(j_2 config, n_2 id) {
        return new D.b_2();
    }
}
