package app.camera;

import kotlinx.coroutines.CoroutineScope;

/** Stand-in for a library service that runs its work in its own coroutine scope. */
public class ScopedService {
    public final CoroutineScope scope;

    public ScopedService(CoroutineScope scope) {
        this.scope = scope;
    }
}
