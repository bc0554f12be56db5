package calls;

import continuations.Continuation;

/** Stand-in for the DataStore write that app.prefs.PrefsContinuation re-enters. */
public interface SuspendCall {
    Object call(Object argument, Continuation continuation);
}
