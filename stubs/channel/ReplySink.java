package channel;

/** Stand-in for Flutter's MethodChannel.Result: where a reply goes. */
public interface ReplySink {
    void reply(Object value);
}
