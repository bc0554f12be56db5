package operations;

import java.util.concurrent.Executor;

/** Stand-in for a library executor of operations; hands each on to its executor. */
public final class OperationExecutor {
    private final Executor executor;

    public OperationExecutor(Executor executor) {
        this.executor = executor;
    }

    public void perform(Runnable operation) {
        executor.execute(operation);
    }
}
