package w5;

/** Stand-in for the maps library's tile error: X code, Y message, Z date. */
public final class j_2 extends Exception {
    public final int X;
    public final String Y;
    public final String Z;

    public j_2(int code, String message, String date) {
        super(message);
        this.X = code;
        this.Y = message;
        this.Z = date;
    }
}
