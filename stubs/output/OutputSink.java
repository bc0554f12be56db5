package output;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;

/** Stand-in for an audio encoder's output: encoded bytes are written to a stream. */
public final class OutputSink {
    private final OutputStream out;

    public OutputSink(OutputStream out) {
        this.out = out;
    }

    public void write(ByteBuffer data) throws IOException {
        Channels.newChannel(out).write(data);
    }
}
