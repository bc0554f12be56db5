package C;

import java.util.Locale;

/** Stand-in for CameraX's nanosecond duration formatter. */
public final class q_2 {
    public static String a(long nanos) {
        return String.format(Locale.ROOT, "%.3f milliseconds", nanos / 1_000_000.0);
    }
}
