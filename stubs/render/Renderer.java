package render;

import java.io.Flushable;
import java.io.IOException;

/** Stand-in for TaskRunner kind 23's buffered renderer: once closed, what it holds is flushed. */
public final class Renderer {
    private Flushable out;
    public volatile boolean closed;

    public void flush() throws IOException {
        out.flush();
    }
}
