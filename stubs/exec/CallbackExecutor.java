package exec;

import java.util.concurrent.Executor;

/** Stand-in for Play services' direct executor: runs a task's listener on the completing thread. */
public final class CallbackExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
