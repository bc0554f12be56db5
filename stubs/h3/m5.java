package h3;

/** Stand-in for Kotlin's coerceIn; hands on to kotlin-stdlib. */
public final class m5 {
    public static int a(int value, int minimum, int maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }
}
