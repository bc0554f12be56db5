package text;

import kotlin.text.StringsKt;

/** Stand-in for Kotlin's String.startsWith; hands on to kotlin-stdlib. */
public final class StringPrefixes {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
