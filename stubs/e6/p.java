package e6;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/** Stand-in for kotlinx-coroutines' CompletableDeferred; hands on to it. */
public final class p implements n0_2 {
    public final CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred(null);

    @Override
    public boolean T(Object value) {
        return deferred.complete(value);
    }
}
