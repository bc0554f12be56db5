/*
 * Combines a millisecond count and a nanosecond count into one long.
 */
package c6;

import d4.e_2;

import h3.A5_2;

public abstract class a_2 implements Comparable {
    public static final e_2 X = new e_2(27);
    public static final long Y = A5_2.b(4611686018427387903L);
    public static final long Z = A5_2.b(-4611686018427387903L);

    public static final long a(long millis, long nanos) {
        long nanosPerMilli = 1000000;
        // Division truncates toward zero: 2,500,000 nanos gives 2 millis and a leftover of
        // 500,000.
        long nanosAsMillis = nanos / nanosPerMilli;
        long totalMillis = A5_2.a(millis, nanosAsMillis);
        // Inside this range the value is kept in nanoseconds, shifted left by one.
        if (-4611686018426L <= totalMillis && totalMillis < 4611686018427L) {
            int unused = b_2.a;
            // Shift binds looser than +, so the whole sum is doubled; the range check above keeps
            // the doubled value inside long.
            return totalMillis * nanosPerMilli + (nanos - nanosAsMillis * nanosPerMilli) << 1;
        }
        return A5_2.b(totalMillis);
    }
}
