package R0;

/** Stand-in for google_maps_flutter's TileProviderController: e the tile, d its latch. */
public final class p {
    public w5.Q0_2 e;
    public Object d;
}
