package b6;

import java.nio.charset.Charset;

/** Stand-in for Kotlin's Charsets; hands on to kotlin-stdlib. */
public final class a_2 {
    public static final Charset a = kotlin.text.Charsets.UTF_8;
}
