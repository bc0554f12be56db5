package app.camera;

import functions.Thunk;

/** Stand-in for a WorkManager Runnable that invokes a Kotlin function. */
public final class ActionRunnable implements Runnable {
    private final Thunk action;

    // Kind 11 is the only kind the code builds.
    public ActionRunnable(int kind, Thunk action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.invoke();
    }
}
