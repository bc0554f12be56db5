package retrieval;

import android.os.OutcomeReceiver;
import credential.CredentialException;

/** Stand-in for androidx.credentials' get-credential request handling: the caller's callback. */
public final class CredentialRequestHandler {
    private final OutcomeReceiver<Object, CredentialException> callback;

    public CredentialRequestHandler(OutcomeReceiver<Object, CredentialException> callback) {
        this.callback = callback;
    }

    public OutcomeReceiver<Object, CredentialException> callback() {
        return callback;
    }
}
