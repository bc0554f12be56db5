package lang;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for Kotlin's intrinsics under another name; hands on to kotlin-stdlib. */
public final class Checks {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
