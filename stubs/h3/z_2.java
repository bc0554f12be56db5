package h3;

/** Stand-in for Kotlin's createFailure: wraps the exception as a Result failure value. */
public final class z_2 {
    public static Object a(Throwable exception) {
        return new D5.j_2(exception);
    }
}
