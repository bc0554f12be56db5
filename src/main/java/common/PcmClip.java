package common;

/** Interleaved 16-bit PCM samples with their rate and channel count. */
public final class PcmClip {
    public final short[] samples;
    public final int sampleRate;
    public final int channels;

    public PcmClip(short[] samples, int sampleRate, int channels) {
        this.samples = samples;
        this.sampleRate = sampleRate;
        this.channels = channels;
    }
}
