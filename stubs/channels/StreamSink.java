package channels;

/** Stand-in for Flutter's EventChannel.EventSink. */
public interface StreamSink {}
