package creation;

import android.os.OutcomeReceiver;
import credential.CredentialException;

/** Stand-in for androidx.credentials' create-credential request handling: the caller's callback. */
public final class CredentialCreateHandler {
    private OutcomeReceiver<Object, CredentialException> callback;

    public OutcomeReceiver<Object, CredentialException> callback() {
        return callback;
    }
}
