package core;

/** Stand-in for Kotlin's Unit; hands on to kotlin-stdlib's instance. */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
