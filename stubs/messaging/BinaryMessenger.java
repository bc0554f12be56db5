package messaging;

import java.nio.ByteBuffer;
import java.util.function.Consumer;

/** Stand-in for Flutter's BinaryMessenger: a message sent on a channel, its reply to a callback. */
public interface BinaryMessenger {
    void send(String channel, ByteBuffer message, Consumer<ByteBuffer> reply);
}
