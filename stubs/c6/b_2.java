package c6;

/** Stand-in for Kotlin's Duration companion field. */
public final class b_2 {
    public static int a;
}
