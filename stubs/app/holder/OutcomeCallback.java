package app.holder;

/** Stand-in for Guava's FutureCallback, as CameraX uses it: told the outcome of a future. */
public interface OutcomeCallback {
    void onSuccess(Object result);

    void onFailure(Throwable failure);
}
