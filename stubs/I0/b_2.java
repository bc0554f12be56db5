package I0;

import java.util.concurrent.Executor;

/** Stand-in for CallbackDispatcher kind 8's state observer that handles events on its executor. */
public interface b_2 {
    Executor e();

    void a(A0.f_2 event);
}
