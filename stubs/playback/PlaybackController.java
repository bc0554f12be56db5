package playback;

import java.io.Flushable;
import java.io.IOException;

/** Stand-in for TaskRunner kind 20's buffered playback output: once closed, what it holds is flushed. */
public final class PlaybackController {
    private Flushable out;
    public volatile boolean closed;

    public void flush() throws IOException {
        out.flush();
    }
}
