package checks;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for Kotlin's null-check intrinsics under another name; hands on to kotlin-stdlib. */
public final class Checks {
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
