package async;

import exec.CallbackExecutor;

/** Stand-in for Play services' task executors. */
public final class ListenerExecutors {
    public static final CallbackExecutor DEFAULT = new CallbackExecutor();
}
