/*
 * Continuation state for ContinuationRunner.run. resume stores the incoming result, sets the sign
 * bit of resultFlags and re-enters run with this object.
 */
package app.camera;

import coroutines.ContinuationBase;
import kotlin.jvm.internal.Ref;

public final class ResultContinuation extends ContinuationBase {
    public Ref.ObjectRef cachedFlow;
    public Ref.ObjectRef cachedCollector;
    public Object result;
    public int resultFlags;
    public final ContinuationRunner owner;

    public ResultContinuation(ContinuationRunner runner, ContinuationBase completion) {
        super(completion);
        owner = runner;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        // 再開による呼び出しであることを示すフラグを立てる
        resultFlags |= Integer.MIN_VALUE;
        // Whatever run returns goes straight back to the caller of resume.
        return ContinuationRunner.run(owner, this);
    }
}
