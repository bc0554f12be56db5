package app.camera;

import kotlin.jvm.functions.Function0;

/** Stand-in for a WorkManager Runnable that invokes a Kotlin function. */
public final class ActionRunnable implements Runnable {
    private final Function0 action;

    // Kind 11 is the only kind the code builds.
    public ActionRunnable(int kind, Function0 action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.invoke();
    }
}
