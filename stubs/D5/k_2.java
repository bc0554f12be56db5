package D5;

/** Stand-in for Kotlin's boxed Result: X is the value or a Result.Failure. */
public final class k_2 {
    public Object X;
}
