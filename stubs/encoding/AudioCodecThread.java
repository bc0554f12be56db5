package encoding;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.HandlerThread;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import output.OutputSink;

/** Stand-in for an audio recorder's encoder thread: its format, codec and output. */
public final class AudioCodecThread extends HandlerThread {
    // The recorder's settings: the name of the output to open.
    public static final class Settings {
        public String outputName;
    }

    // The recorder's outputs: files in one folder.
    public static final class Sinks {
        private File dir;

        public OutputSink open(String name) throws IOException {
            return new OutputSink(new FileOutputStream(new File(dir, name)));
        }
    }

    public final MediaFormat format;
    public final String codecName;
    public final Settings settings;
    public final Sinks sinks;
    // Input buffers the codec has freed, for the producer of PCM to fill.
    public final LinkedBlockingQueue<Integer> freeInputs = new LinkedBlockingQueue<>();
    public float bytesPerMicrosecond;
    public MediaCodec codec;
    public OutputSink sink;

    public AudioCodecThread(MediaFormat format, String codecName, Settings settings, Sinks sinks) {
        super("AudioCodecThread");
        this.format = format;
        this.codecName = codecName;
        this.settings = settings;
        this.sinks = sinks;
    }

    // Ends the thread's loop on a failure.
    public void fail(Exception ex) {
        quitSafely();
    }
}
