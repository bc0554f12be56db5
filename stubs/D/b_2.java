package D;

/** Stand-in for CameraX's CameraGraph. */
public final class b_2 {
    public final z.j_2 config;
    public final z.n_2 id;

    public b_2(z.j_2 config, z.n_2 id) {
        this.config = config;
        this.id = id;
    }
}
