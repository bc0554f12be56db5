package render;

import java.io.Flushable;
import java.io.IOException;

/** Stand-in for a media library's buffered renderer: once closed, what it holds is flushed. */
public final class Renderer {
    private final Flushable out;
    public volatile boolean closed;

    public Renderer(Flushable out) {
        this.out = out;
    }

    public void flush() throws IOException {
        out.flush();
    }
}
