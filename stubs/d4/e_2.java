package d4;

/** Stand-in for Kotlin's Duration.Companion (held as c6.a_2.X). */
public final class e_2 {
    public e_2(int code) {}
}
