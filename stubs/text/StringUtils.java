package text;

import kotlin.text.StringsKt;

/** Stand-in for Kotlin's CharSequence.isBlank; hands on to kotlin-stdlib. */
public final class StringUtils {
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
