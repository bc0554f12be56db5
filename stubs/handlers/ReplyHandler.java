package handlers;

import java.util.List;
import replies.RemovalCallback;

/** Stand-in for a Pigeon reply handler: turns Dart's reply into an outcome for its callback. */
public final class ReplyHandler {
    private final RemovalCallback callback;

    // Kind 19, the only kind the code builds, handles the reply to removeStrongReference.
    public ReplyHandler(int kind, RemovalCallback callback) {
        this.callback = callback;
    }

    // Pigeon replies with a list: [code, message, details] on error, [] or [value] on success.
    public void reply(Object reply) {
        if (!(reply instanceof List)) {
            callback.invoke(new IllegalStateException("No reply list came back from Dart."));
        } else if (((List) reply).size() > 1) {
            List error = (List) reply;
            callback.invoke(new IllegalStateException(error.get(0) + ": " + error.get(1)));
        } else {
            callback.invoke(null);
        }
    }
}
