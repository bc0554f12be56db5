package guards;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for Kotlin's null-check intrinsics under another name; hands on to kotlin-stdlib. */
public final class Guards {
    public static void requireNonNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
