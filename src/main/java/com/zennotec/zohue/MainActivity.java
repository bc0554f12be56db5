/*
 * Provides image and sound helpers for an Android activity that registers method-call handlers at
 * startup. The image path cuts out stickers: removeBackground estimates a border colour and
 * flood-fills from the edges with visitPixel and accumulateColor, applyForegroundMask turns a
 * float mask into alpha, hasVisibleContent checks that a result is neither empty nor solid, and
 * saveCutoutToCache writes a PNG and passes its path to a callback. The sound path reads 16-bit
 * PCM WAV data into a PcmClip, then layers repeated copies of either a clip or a synthesized note
 * sequence, and both mixers return their result through encodeWav. createSoundChannel attaches
 * such a file as a notification channel's sound. The static helpers share no mutable state.
 */
package com.zennotec.zohue;

import app.camera.TaskRunner;

import R4.NativeMethodHandler;

import callbacks.PathCallback;

import common.ChannelHelper;
import common.PcmClip;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;

public final class MainActivity extends BaseActivity {
    public static final int[] soundVariants = {1, 2, 4, 8};

    /**
     * Turns a per-pixel foreground mask into alpha on an ARGB copy of the source, so the source
     * bitmap is not written. The mask is read in row-major order to match getPixels, and it is
     * rewound first, so its current position does not matter. Only its first width*height values
     * are read, and a shorter mask throws.
     */
    public static Bitmap applyForegroundMask(Bitmap source, FloatBuffer mask) {
        int width = source.getWidth();
        int height = source.getHeight();
        int pixelCount = width * height;
        
        if (mask.capacity() < pixelCount) {
            throw new IllegalStateException("Foreground mask size mismatch");
        }
        
        Bitmap output = source.copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[pixelCount];
        output.getPixels(pixels, 0, width, 0, 0, width, height);
        ((Buffer) mask).rewind();
        
        for (int i = 0; i < pixelCount; i++) {
            float fgMask = mask.get();
            if (0.0f > 1.0f) {
                throw new IllegalArgumentException(new StringBuilder("Cannot coerce value to an empty range: maximum ")
                        .append(1.0f).append(" is less than minimum ").append(0.0f).append('.').toString());
            }
            if (fgMask < 0.0f) {
                fgMask = 0.0f;
            } else if (fgMask > 1.0f) {
                fgMask = 1.0f;
            }
            int finalAlpha;
            float contrast = 0.5f;
            // Values up to 0.28 become fully transparent and values from 0.78 become fully opaque.
            // Between them, alpha rises linearly across the 0.5-wide band: 0.53 gives (0.25 / 0.5)
            // * 255 = 127.5, which is truncated to 127.
            if (fgMask <= 0.28f) {
                finalAlpha = 0;
            } else if (fgMask >= 0.78f) {
                finalAlpha = 255;
            } else {
                finalAlpha = (int) ((fgMask - 0.28f) / contrast * 255.0f);
            }
            int alpha = finalAlpha;
            // Only the alpha byte is replaced, and the RGB bits are kept, so pixels made
            // transparent still hold their colour values.
            int rgb = pixels[i] & 0xffffff;
            pixels[i] = (alpha << 24) | rgb;
        }
        output.setPixels(pixels, 0, width, 0, 0, width, height);
        return output;
    }

    // Returns the samples of a 16-bit PCM WAV file, or null if the data is not one.
    public static PcmClip parseWav(byte[] bytes) {
        int channels;
        int sampleRate;
        int dataOffset;
        int dataSize;
        // The 44-byte minimum is the size of a canonical header, and the RIFF and WAVE tags at
        // offsets 0 and 8 are checked before any chunk is walked.
        if (bytes.length < 44 || !new String(bytes, 0, 4, Charsets.UTF_8).equals("RIFF") || !new String(bytes, 8, 4, Charsets.UTF_8).equals("WAVE")) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        // Chunks are walked from offset 12, just past the RIFF header, and each has a 4-byte id
        // and a 4-byte little-endian size. i holds the data offset and starts at -1, so running
        // out of bytes without a data chunk fails the final check.
        int offset = 12;
        boolean supportedPcm = false;
        int sampleRate2 = 0;
        short obj = 0;
        int i = -1;
        int dataSize2 = 0;
        while (true) {
            if (offset + 8 > bytes.length) {
                channels = obj;
                sampleRate = sampleRate2;
                dataOffset = i;
                dataSize = dataSize2;
                break;
            }
            String chunkId = new String(bytes, offset, 4, Charsets.UTF_8);
            int chunkSize = buffer.getInt(offset + 4);
            if (chunkSize < 0 || offset + 8 + chunkSize > bytes.length) {
                return null;
            }
            // Inside fmt, offset+8 holds the audio format (1 means PCM), +10 the channel count,
            // +12 the sample rate and +22 the bits per sample. Only format 1 with 16 bits sets
            // supportedPcm, and a later fmt chunk overwrites an earlier one.
            if (chunkId.equals("fmt ") && chunkSize >= 16) {
                obj = buffer.getShort(offset + 10);
                sampleRate2 = buffer.getInt(offset + 12);
                supportedPcm = buffer.getShort(offset + 8) == 1 && buffer.getShort(offset + 22) == 16;
            } else if (chunkId.equals("data")) {
                dataOffset = offset + 8;
                dataSize2 = chunkSize;
                channels = obj;
                sampleRate = sampleRate2;
                dataSize = dataSize2;
                break;
            }
            // chunks are padded to an even size
            offset += 8 + chunkSize + (chunkSize & 1);
        }
        if (supportedPcm && sampleRate > 0 && channels > 0 && dataOffset >= 0) {
            // An odd data size drops its last byte, and samples stay interleaved as stored; a
            // 9-byte chunk yields four shorts.
            short[] pcm = new short[dataSize / 2];
            for (int index = 0; index < pcm.length; index++) {
                pcm[index] = buffer.getShort(dataOffset + (index * 2));
            }
            return new PcmClip(pcm, sampleRate, channels);
        }
        return null;
    }

    /**
     * The bitmap needs at least one percent of its pixels (minimum one) with alpha below 245, and
     * as many with alpha above 12. A pixel with alpha between 13 and 244 counts toward both. For
     * 200x100 pixels each threshold is 200.
     */
    public static boolean hasVisibleContent(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int transparent = 0;
        int opaque = 0;
        for (int pixel : pixels) {
            int alpha = (pixel >>> 24) & 0xff;
            if (alpha < 245) {
                transparent++;
            }
            if (alpha > 12) {
                opaque++;
            }
        }
        int required = Math.max(1, pixelCount / 100);
        return transparent >= required && opaque >= required;
    }

    /**
     * Downscales so the longer side is at most 1024; 2048x1536 becomes 1024x768, and smaller
     * images keep their size. It then averages border samples into a background colour,
     * flood-fills from every border pixel, and clears alpha on each pixel reached. Interior areas
     * that match the colour but do not touch the border keep their alpha. The result is a new ARGB
     * bitmap.
     */
    public static Bitmap removeBackground(Bitmap source) {
        float scale = Math.min(1.0f, 1024.0f / Math.max(source.getWidth(), source.getHeight()));
        int targetWidth = Math.max(1, (int) (source.getWidth() * scale));
        int targetHeight = Math.max(1, (int) (source.getHeight() * scale));
        Bitmap working = (targetWidth != source.getWidth() || targetHeight != source.getHeight())
                ? Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true).copy(Bitmap.Config.ARGB_8888, true)
                : source.copy(Bitmap.Config.ARGB_8888, true);
        int pixelCount = targetWidth * targetHeight;
        int[] pixels = new int[pixelCount];
        working.getPixels(pixels, 0, targetWidth, 0, 0, targetWidth, targetHeight);

        Ref.LongRef totalR = new Ref.LongRef();
        Ref.LongRef totalG = new Ref.LongRef();
        Ref.LongRef totalB = new Ref.LongRef();
        Ref.LongRef edgeCount = new Ref.LongRef();
        // Border sampling steps by one percent of the shorter side, at least 1; for 1024x768 the
        // stride is 7. Corner pixels are sampled by both loops, so they weigh slightly more in the
        // average.
        int stride = Math.max(1, Math.min(targetWidth, targetHeight) / 100);
        // sample the border to estimate the background colour
        for (int x = 0; x < targetWidth; x += stride) {
            // top edge
            accumulateColor(pixels, totalR, totalG, totalB, edgeCount, x);
            // bottom edge
            accumulateColor(pixels, totalR, totalG, totalB, edgeCount, (targetHeight - 1) * targetWidth + x);
        }
        for (int y = 0; y < targetHeight; y += stride) {
            int rowStart = y * targetWidth;
            accumulateColor(pixels, totalR, totalG, totalB, edgeCount, rowStart);
            accumulateColor(pixels, totalR, totalG, totalB, edgeCount, rowStart + targetWidth - 1);
        }
        int bgR = (int) (totalR.element / Math.max(edgeCount.element, 1L));
        int bgG = (int) (totalG.element / Math.max(edgeCount.element, 1L));
        int bgB = (int) (totalB.element / Math.max(edgeCount.element, 1L));

        // Every border pixel seeds the fill, not only the strided samples. visitPixel marks a
        // pixel visited only when it enqueues it, so each pixel enters the queue at most once and
        // a queue of pixelCount entries cannot overflow.
        boolean[] visited = new boolean[pixelCount];
        int[] queue = new int[pixelCount];
        Ref.IntRef queueRef = new Ref.IntRef();

        for (int x = 0; x < targetWidth; x++) {
            visitPixel(visited, pixels, bgR, bgG, bgB, queue, queueRef, x);
            visitPixel(visited, pixels, bgR, bgG, bgB, queue, queueRef, (targetHeight - 1) * targetWidth + x);
        }
        for (int y = 0; y < targetHeight; y++) {
            visitPixel(visited, pixels, bgR, bgG, bgB, queue, queueRef, y * targetWidth);
            visitPixel(visited, pixels, bgR, bgG, bgB, queue, queueRef, y * targetWidth + targetWidth - 1);
        }

        // flood fill the background inwards from the border
        int head = 0;
        // Runs a breadth-first search over 4-neighbours. The px and py checks stop it from
        // wrapping across row ends. When it finishes, queue entries 0 to queueRef.element-1 are
        // exactly the background pixels.
        while (head < queueRef.element) {
            int pixelIndex = queue[head++];
            int px = pixelIndex % targetWidth;
            int py = pixelIndex / targetWidth;
            if (px > 0) visitPixel(visited, pixels, bgR, bgG, bgB, queue, queueRef, pixelIndex - 1);
            if (px + 1 < targetWidth) visitPixel(visited, pixels, bgR, bgG, bgB, queue, queueRef, pixelIndex + 1);
            if (py > 0) visitPixel(visited, pixels, bgR, bgG, bgB, queue, queueRef, pixelIndex - targetWidth);
            if (py + 1 < targetHeight) visitPixel(visited, pixels, bgR, bgG, bgB, queue, queueRef, pixelIndex + targetWidth);
        }

        for (int i = 0; i < queueRef.element; i++) {
            int idx = queue[i];
            // Clearing the top byte makes these pixels fully transparent while keeping their RGB.
            pixels[idx] = pixels[idx] & 0x00FFFFFF;
        }
        working.setPixels(pixels, 0, targetWidth, 0, 0, targetWidth, targetHeight);
        return working;
    }

    /**
     * Enqueues a pixel that is nearly transparent (alpha below 10) or whose colour lies within
     * distance 72 of the background, meaning a squared distance below 5184. A difference of (40,
     * 40, 40) gives 4800 and is accepted; (50, 40, 40) gives 5700 and is not. A rejected pixel
     * stays unvisited and is re-tested from other neighbours, getting the same answer each time.
     */
    public static final void visitPixel(boolean[] visited, int[] pixels, int bgR, int bgG, int bgB, int[] queue, Ref.IntRef queueRef, int pixelIndex) {
        if (visited[pixelIndex]) {
            return;
        }
        int pixel = pixels[pixelIndex];
        int alpha = (pixel >>> 24) & 0xff;
        int r = (pixel >> 16) & 0xff;
        int g = (pixel >> 8) & 0xff;
        int b = pixel & 0xff;
        int dr = r - bgR;
        int dg = g - bgG;
        int db = b - bgB;
        boolean isSimilarBg = (dr * dr + dg * dg + db * db) < 72 * 72;
        if ((alpha < 10) || isSimilarBg) {
            visited[pixelIndex] = true;
            queue[queueRef.element++] = pixelIndex;
        }
    }

    /**
     * Adds one pixel's red, green and blue to running totals and bumps the count; alpha is
     * ignored. The totals are Ref boxes so the sums persist across calls, and they are longs so
     * large images cannot overflow them.
     */
    public static final void accumulateColor(int[] pixels, Ref.LongRef totalR, Ref.LongRef totalG, Ref.LongRef totalB, Ref.LongRef count, int pixelIndex) {
        int pixel = pixels[pixelIndex];
        totalR.element += (pixel >> 16) & 0xff;
        totalG.element += (pixel >> 8) & 0xff;
        totalB.element += pixel & 0xff;
        count.element += 1L;
    }

    /**
     * Mixes repeatCount copies of the clip, each starting 24 ms after the previous one, and
     * encodes the result with the clip's sample rate and channel count. The length arithmetic
     * expects repeatCount of at least 1.
     */
    public static byte[] repeatWithOverlap(PcmClip clip, int repeatCount) {
        int sampleRate = clip.sampleRate;
        int channels = clip.channels;
        // Counts interleaved shorts, not frames. At 44100 Hz stereo, 44100*24/1000 = 1058 frames
        // times 2 gives 2116, which keeps every copy frame-aligned.
        int overlapSamples = ((sampleRate * 24) / 1000) * channels;
        int clipLength = clip.samples.length;
        int totalLength = clipLength + (repeatCount - 1) * overlapSamples;
        int[] mixed = new int[totalLength];
        // Each copy is scaled by 1/sqrt(repeatCount), which is 0.5 for four copies. Sums are kept
        // in ints, and anything still outside the 16-bit range is clamped below.
        double gain = 1.0 / Math.sqrt(repeatCount);
        for (int repeat = 0; repeat < repeatCount; repeat++) {
            int offset = repeat * overlapSamples;
            for (int index = 0; index < clipLength; index++) {
                mixed[offset + index] += MathKt.roundToInt(clip.samples[index] * gain);
            }
        }
        short[] out = new short[totalLength];
        for (int index = 0; index < out.length; index++) {
            out[index] = (short) RangesKt.coerceIn(mixed[index], Short.MIN_VALUE, Short.MAX_VALUE);
        }
        return encodeWav(out, sampleRate, channels);
    }

    /**
     * Builds a mono 22050 Hz tone in which each entry of notes is a frequency in cycles per
     * second, played for 92 ms (2028 samples). The last note is followed by a 36 ms tail (793
     * samples), and repeatCount copies are layered 24 ms (529 samples) apart. For three notes and
     * repeatCount 2, one tone is 3*2028+793 = 6877 samples and the output is 7406. notes must not
     * be empty.
     */
    public static byte[] synthesizeTone(int[] notes, int repeatCount) {
        int sampleRate = 22050;
        int noteSamples = (sampleRate * 92) / 1000;
        int gap = (sampleRate * 24) / 1000;
        int toneSamples = notes.length * noteSamples + (sampleRate * 36) / 1000;
        int totalLength = toneSamples + (repeatCount - 1) * gap;
        int[] mixed = new int[totalLength];
        double gain = 5200.0 / Math.sqrt(repeatCount);

        for (int repeat = 0; repeat < repeatCount; repeat++) {
            int offset = repeat * gap;
            for (int index = 0; index < toneSamples; index++) {
                // Samples in the tail, past the last note, keep the last frequency because of the
                // min.
                int noteIndex = Math.min(index / noteSamples, notes.length - 1);
                int noteIndexInNote = index % noteSamples;
                // Each note's slot gets a half-sine envelope, so it starts and ends at zero
                // amplitude. In the tail the envelope restarts and rises to about sin(793/2028*pi)
                // ≈ 0.94 without falling back.
                double envelope = Math.sin((double) noteIndexInNote / noteSamples * Math.PI);
                envelope = Math.max(0.0, envelope);
                // The phase uses the absolute sample index rather than the position within the
                // note. A second harmonic at 0.18 of the fundamental's amplitude is added.
                double radians = 2.0 * Math.PI * notes[noteIndex] * index / sampleRate;
                double sample = Math.sin(radians) + Math.sin(radians * 2.0) * 0.18;
                mixed[offset + index] += MathKt.roundToInt(sample * gain * envelope);
            }
        }

        short[] out = new short[totalLength];
        for (int index = 0; index < out.length; index++) {
            out[index] = (short) RangesKt.coerceIn(mixed[index], Short.MIN_VALUE, Short.MAX_VALUE);
        }
        return encodeWav(out, 22050, 1);
    }

    /**
     * Writes a 44-byte PCM header followed by the samples in little-endian order. For 1000 mono
     * samples at 22050 Hz, the data size is 2000, the RIFF size is 2036 (file length minus 8), the
     * byte rate is 44100 and the block align is 2. The buffer is filled exactly, so the whole
     * array is returned.
     */
    public static byte[] encodeWav(short[] samples, int sampleRate, int channels) {
        int dataSize = samples.length * Short.BYTES;
        ByteBuffer buffer = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put("RIFF".getBytes(Charsets.UTF_8));
        buffer.putInt(36 + dataSize);
        buffer.put("WAVE".getBytes(Charsets.UTF_8));
        buffer.put("fmt ".getBytes(Charsets.UTF_8));
        buffer.putInt(16);
        buffer.putShort((short) 1);
        buffer.putShort((short) channels);
        buffer.putInt(sampleRate);
        buffer.putInt(sampleRate * channels * Short.BYTES);
        buffer.putShort((short) (channels * Short.BYTES));
        buffer.putShort((short) 16);
        buffer.put("data".getBytes(Charsets.UTF_8));
        buffer.putInt(dataSize);
        for (short sample : samples) {
            buffer.putShort(sample);
        }
        return buffer.array();
    }

    /**
     * Does nothing below API 26. Otherwise it exposes the file through this app's FileProvider
     * authority and grants the system UI package read access to that URI, so the URI can be opened
     * outside this app. It then creates a notification-usage channel with that sound, calling
     * ChannelHelper.prepareChannels before createChannel as onCreate does.
     */
    public final void createSoundChannel(String channelId, String channelName, File soundFile) {
        if (Build.VERSION.SDK_INT < 26) return;
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", soundFile);
        grantUriPermission("com.android.systemui", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        ChannelHelper.prepareChannels();
        NotificationChannel channel = ChannelHelper.createChannel(channelId, channelName);
        channel.setSound(uri, audioAttributes);
        ((NotificationManager) getSystemService(NotificationManager.class)).createNotificationChannel(channel);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The default channel is created before the TaskRunner thread starts and before
        // super.onCreate runs.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager nm = (NotificationManager) getSystemService(NotificationManager.class);
            ChannelHelper.prepareChannels();
            nm.createNotificationChannel(ChannelHelper.defaultChannel());
        }
        new Thread(new TaskRunner(17, this)).start();
        super.onCreate(savedInstanceState);
        // Each name gets its own NativeMethodHandler, built with that name's index 0 to 3, so the
        // array order fixes each handler's index.
        String[] channels = {"device", "location", "sticker", "sound"};
        for (int kind = 0; kind < channels.length; kind++) {
            setMethodCallHandler("com.zennotec.zohue/" + channels[kind], new NativeMethodHandler(this, kind));
        }
    }

    /**
     * Writes the bitmap as a PNG to a timestamped file in the cache directory. try-with-resources
     * closes the stream before the callback receives the absolute path. An encoding failure throws
     * instead of calling back. PNG is lossless, so the quality value of 100 has no effect.
     */
    public final void saveCutoutToCache(Bitmap cutout, PathCallback callback) throws IOException {
        File file = new File(getCacheDir(), "sticker_cutout_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            if (!cutout.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                throw new IllegalStateException("Could not encode sticker cutout");
            }
        }
        callback.onPathReady(file.getAbsolutePath());
    }
}
