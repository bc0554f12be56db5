package coroutines;

import continuations.Continuation;

/** Stand-in for Kotlin's ContinuationImpl: resumes through invokeSuspend. */
public abstract class ContinuationImpl implements Continuation {
    public ContinuationImpl(Continuation completion) {}

    public abstract Object invokeSuspend(Object result);
}
