package encoding;

import android.media.MediaCodec;
import android.media.MediaFormat;
import java.io.IOException;

/** Stand-in for an audio recorder's encoder callback: frees inputs, writes outputs, reports errors. */
public final class EncoderCallback extends MediaCodec.Callback {
    private final AudioCodecThread thread;

    public EncoderCallback(AudioCodecThread thread) {
        this.thread = thread;
    }

    @Override
    public void onInputBufferAvailable(MediaCodec codec, int index) {
        thread.freeInputs.add(index);
    }

    @Override
    public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        try {
            thread.sink.write(codec.getOutputBuffer(index));
            codec.releaseOutputBuffer(index, false);
        } catch (IOException ex) {
            thread.fail(ex);
        }
    }

    @Override
    public void onError(MediaCodec codec, MediaCodec.CodecException ex) {
        thread.fail(ex);
    }

    // The output format is the codec's own; the sink takes raw encoded bytes.
    @Override
    public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {}
}
