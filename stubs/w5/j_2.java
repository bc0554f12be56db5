package w5;

/** Stand-in for google_maps_flutter's tile error: X code, Y message, Z date. */
public final class j_2 extends Exception {
    public int X;
    public String Y;
    public String Z;
}
