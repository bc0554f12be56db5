package app.camera;

import kotlinx.coroutines.CoroutineScope;

/** Stand-in for a library component that runs its work in its own coroutine scope. */
public class ScopedComponent {
    public final CoroutineScope scope;

    public ScopedComponent(CoroutineScope scope) {
        this.scope = scope;
    }
}
