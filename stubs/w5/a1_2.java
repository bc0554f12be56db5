package w5;

/** Stand-in for google_maps_flutter's tile result: b the tile, or c the failure. */
public final class a1_2 {
    public final Object b;
    public final Throwable c;

    public a1_2(Object result) {
        this.b = result instanceof D5.j_2 ? null : result;
        this.c = result instanceof D5.j_2 ? ((D5.j_2) result).X : null;
    }
}
