package h3;

/** Stand-in for Kotlin's roundToInt; hands on to kotlin-stdlib. */
public final class N4_2 {
    public static int a(double value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
