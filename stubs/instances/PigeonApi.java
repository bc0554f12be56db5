package instances;

import kotlin.Lazy;
import kotlin.LazyKt;
import messaging.BinaryMessenger;
import messaging.MessageCodec;

/** Stand-in for the geocoding plugin's Pigeon instance manager API: its messenger and codec. */
public final class PigeonApi {
    public static final Lazy codec = LazyKt.lazy(MessageCodec::new);
    public final BinaryMessenger messenger;

    public PigeonApi(BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
