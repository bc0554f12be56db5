package api;

import async.PendingTask;
import calls.RemoteCall;

/** Stand-in for Play services' GoogleApi: runs a call on the client and hands back its task. */
public abstract class ApiClient {
    public abstract PendingTask submit(int kind, RemoteCall call);
}
