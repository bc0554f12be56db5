package app.camera;

import kotlinx.coroutines.CoroutineScope;

/** Stand-in for TaskRunner kind 1's component that runs its work in its own coroutine scope. */
public class ScopedComponent {
    public CoroutineScope scope;
}
