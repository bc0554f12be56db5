package playback;

import java.io.Flushable;
import java.io.IOException;

/** Stand-in for a media library's buffered playback output: once closed, what it holds is flushed. */
public final class PlaybackController {
    private final Flushable out;
    public volatile boolean closed;

    public PlaybackController(Flushable out) {
        this.out = out;
    }

    public void flush() throws IOException {
        out.flush();
    }
}
