package coroutines;

/** Stand-in for a Kotlin continuation base that keeps its completion. */
public abstract class ContinuationBase {
    public final ContinuationBase completion;

    public ContinuationBase(ContinuationBase completion) {
        this.completion = completion;
    }

    public abstract Object resume(Object result);
}
