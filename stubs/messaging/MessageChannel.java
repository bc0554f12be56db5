package messaging;

import handlers.ReplyHandler;

/** Stand-in for Flutter's BasicMessageChannel: encodes, sends on its name, decodes the reply. */
public final class MessageChannel {
    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec codec;

    // The task queue only picks the thread incoming messages are handled on; sending needs none.
    public MessageChannel(BinaryMessenger messenger, String name, MessageCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(Object message, ReplyHandler callback) {
        messenger.send(name, codec.encodeMessage(message), reply -> callback.reply(codec.decodeMessage(reply)));
    }
}
