package common;

/** Stand-in for Kotlin's string-template helper: a builder started with three parts. */
public final class Texts {
    public static StringBuilder builder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
