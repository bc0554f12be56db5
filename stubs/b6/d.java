package b6;

/** Stand-in for Kotlin's String.take; hands on to kotlin-stdlib. */
public final class d {
    public static String v(String text, int count) {
        return kotlin.text.StringsKt.take(text, count);
    }
}
