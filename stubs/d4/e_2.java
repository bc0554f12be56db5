package d4;

/** Stand-in for a small library value that only keeps its code. */
public final class e_2 {
    public final int code;

    public e_2(int code) {
        this.code = code;
    }
}
