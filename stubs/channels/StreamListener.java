package channels;

/** Stand-in for Flutter's EventChannel.StreamHandler: told when Dart starts listening. */
public interface StreamListener {
    void onListen(Object arguments, StreamSink sink);
}
