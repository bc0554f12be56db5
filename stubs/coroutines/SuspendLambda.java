package coroutines;

import continuations.Continuation;

/** Stand-in for Kotlin's SuspendLambda: a continuation with an arity that creates fresh copies. */
public abstract class SuspendLambda extends ContinuationImpl {
    public SuspendLambda(int arity, Continuation completion) {
        super(completion);
    }

    public abstract Continuation create(Continuation completion, Object value);
}
