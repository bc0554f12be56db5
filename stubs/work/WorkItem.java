package work;

/** Stand-in for a library unit of work that is run inside a blocking coroutine. */
public final class WorkItem {
    private final Runnable body;

    public WorkItem(Runnable body) {
        this.body = body;
    }

    public void run() {
        body.run();
    }
}
