/*
 * Holds the resumable state of one suspended SuspendingTask.run call: saved locals, the last
 * result and the step label. Resuming records the result and calls run again with this state.
 */
package app.camera;

public final class ContinuationState extends K5.c_2 {

    public String savedText;

    public e6.C_2 savedValue;

    public Object result;

    public int label;

    public final SuspendingTask owner;

    public ContinuationState(SuspendingTask owner, K5.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object m(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the task.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
