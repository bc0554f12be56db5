package operations;

import java.util.concurrent.Executor;

/** Stand-in for TaskRunner kind 22's executor of operations; hands each on to its executor. */
public final class OperationExecutor {
    private Executor executor;

    public void perform(Runnable operation) {
        executor.execute(operation);
    }
}
