package messaging;

/** Stand-in for the Flutter messenger's queued delivery of one channel message to its handler. */
public final class ChannelTask {
    private Runnable delivery;

    public void execute() {
        delivery.run();
    }
}
