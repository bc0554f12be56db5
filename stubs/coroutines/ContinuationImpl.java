package coroutines;

import continuations.Continuation;

/** Stand-in for Kotlin's ContinuationImpl: keeps its completion and resumes through invokeSuspend. */
public abstract class ContinuationImpl implements Continuation {
    public final Continuation completion;

    public ContinuationImpl(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
