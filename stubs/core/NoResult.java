package core;

/** Stand-in for Kotlin's Unit under another name; hands on to kotlin-stdlib's instance. */
public final class NoResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
