package calls;

import continuations.Continuation;

/** Stand-in for a suspending library call that a continuation re-enters. */
public interface SuspendCall {
    Object call(Object argument, Continuation continuation);
}
