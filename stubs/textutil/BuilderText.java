package textutil;

/** Stand-in for Kotlin's string-template helper: appends the last two parts and returns the text. */
public final class BuilderText {
    public static String finish(StringBuilder builder, String value, String tail) {
        return builder.append(value).append(tail).toString();
    }
}
