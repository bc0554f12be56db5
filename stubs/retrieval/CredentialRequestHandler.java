package retrieval;

import android.os.OutcomeReceiver;
import credential.CredentialException;

/** Stand-in for androidx.credentials' get-credential request handling: the caller's callback. */
public final class CredentialRequestHandler {
    private OutcomeReceiver<Object, CredentialException> callback;

    public OutcomeReceiver<Object, CredentialException> callback() {
        return callback;
    }
}
