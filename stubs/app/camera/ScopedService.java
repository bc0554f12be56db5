package app.camera;

import kotlinx.coroutines.CoroutineScope;

/** Stand-in for TaskRunner kind 0's service that runs its work in its own coroutine scope. */
public class ScopedService {
    public CoroutineScope scope;
}
