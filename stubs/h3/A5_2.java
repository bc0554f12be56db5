package h3;

/** Stand-in for the millisecond helpers of Kotlin's Duration encoding. */
public final class A5_2 {
    public static final long MAX_MILLIS = 4611686018427387903L;

    public static long a(long millis, long moreMillis) {
        return millis + moreMillis;
    }

    // A duration held in milliseconds: the value shifted left with the low bit set.
    public static long b(long millis) {
        return (Math.max(-MAX_MILLIS, Math.min(MAX_MILLIS, millis)) << 1) + 1;
    }
}
