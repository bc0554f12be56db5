/*
 * Resumes a SuspendCall: it stores the incoming result, marks label, and then re-enters call with
 * this object as the continuation.
 */
package app.prefs;

import coroutines.ContinuationImpl;
import continuations.Continuation;
import calls.SuspendCall;

public final class PrefsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendCall this$0;

    public PrefsContinuation(SuspendCall suspendCall, Continuation continuation) {
        super(continuation);
        this.this$0 = suspendCall;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the low bits, so a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.call(null, this);
    }
}
