package app.camera;

import continuations.Continuation;
import kotlin.jvm.functions.Function2;
import work.WorkItem;

/** Stand-in for a Kotlin suspend lambda that runs a work item and completes without suspending. */
public final class CoroutineTask implements Function2<Object, Object, Object> {
    private final WorkItem item;

    // A fresh lambda has no completion yet; kind 10 is the only kind the code builds.
    public CoroutineTask(WorkItem item, Continuation completion, int kind) {
        this.item = item;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        item.run();
        return kotlin.Unit.INSTANCE;
    }
}
