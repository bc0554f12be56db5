package callbacks;

import instances.PigeonApi;

/** Stand-in for the Pigeon instance manager's finalization listener: the API that tells Dart. */
public final class FinalizationCallback {
    public final Object api;

    public FinalizationCallback(PigeonApi api) {
        this.api = api;
    }
}
