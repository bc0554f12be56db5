package g0;

import java.util.concurrent.CompletableFuture;

/** Stand-in for concurrent-futures' CallbackToFutureAdapter.Completer: it completes its future. */
public final class i_2 {
    /**
     * Unlike Completer, dropping this never fails the future.
     */
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public boolean a(Object value) {
        return future.complete(value);
    }

    public boolean b() {
        return future.cancel(false);
    }

    public boolean c(Throwable failure) {
        return future.completeExceptionally(failure);
    }
}
