package D5;

/** Stand-in for Kotlin's Unit; hands on to kotlin-stdlib's instance. */
public final class p {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
