package coroutines;

/** Stand-in for a Kotlin continuation base. */
public abstract class ContinuationBase {
    public ContinuationBase(ContinuationBase completion) {}

    public abstract Object resume(Object result);
}
