package R0;

/** Stand-in for the maps library's tile provider controller: e the tile, d its latch. */
public final class p {
    public w5.Q0_2 e;
    public Object d;
}
