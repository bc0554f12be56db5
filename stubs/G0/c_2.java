package G0;

import java.util.concurrent.Executor;

/** Stand-in for CallbackDispatcher kind 7's state observer that handles events on its executor. */
public interface c_2 {
    Executor d();

    void a(A0.f_2 event);
}
