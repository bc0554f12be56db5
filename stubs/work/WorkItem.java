package work;

/** Stand-in for TaskRunner kind 6's unit of work, run inside a blocking coroutine. */
public final class WorkItem {
    private Runnable body;

    public void run() {
        body.run();
    }
}
