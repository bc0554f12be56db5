/*
 * Answers the MethodResult once per run: download_failed if fetching fails, invalid_wav if
 * MainActivity.parseWav rejects the bytes, cache_failed if writing or channel creation throws,
 * otherwise success(true). Every entry of MainActivity.soundVariants yields a file built by
 * repeatWithOverlap and a channel created after that file is written.
 */
package A4;

import com.zennotec.zohue.MainActivity;

import common.PcmClip;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Caches a reaction sound from a url: one layered copy per level of soundVariants beside the
 * built-in tones, each with its own notification channel. Replies on the thread it runs on.
 */
public final class SoundCacheTask implements Runnable {
    public final MainActivity activity;
    public final String soundId;
    public final String url;
    public final MethodResult result;

    // The last argument is accepted but not kept.
    public SoundCacheTask(MainActivity activity, String soundId, String url, MethodResult result, int unused) {
        this.activity = activity;
        this.soundId = soundId;
        this.url = url;
        this.result = result;
    }

    @Override
    public void run() {
        byte[] data;
        try {
            // A malformed url is an IOException too, so it also ends as download_failed.
            data = download(url);
        } catch (IOException e) {
            result.error("download_failed", "Could not download sound: " + e.getMessage(), null);
            return;
        }
        PcmClip clip = MainActivity.parseWav(data);
        if (clip == null) {
            result.error("invalid_wav", "Sound is not a 16-bit PCM WAV file", null);
            return;
        }
        try {
            File dir = new File(activity.getFilesDir(), "notification_sounds");
            // The result of mkdirs is not checked; a directory that cannot be made makes the
            // FileOutputStream throw, which lands in cache_failed.
            dir.mkdirs();
            // Named like the built-in tones, so the file and its channel share one stem.
            for (int level : MainActivity.soundVariants) {
                // For soundId "clap" and level 2 the stem is nova_reaction_clap_b2, giving
                // nova_reaction_clap_b2.wav and a channel under the same stem.
                String stem = "nova_reaction_" + soundId + "_b" + level;
                File file = new File(dir, stem + ".wav");
                // An existing file of that name is overwritten, and the stream is closed before
                // the channel is given the file.
                try (FileOutputStream stream = new FileOutputStream(file)) {
                    stream.write(MainActivity.repeatWithOverlap(clip, level));
                }
                activity.createSoundChannel(stem, "NOVA 互動音效", file);
            }
        } catch (Exception e) {
            result.error("cache_failed", "Could not cache sound: " + e.getMessage(), null);
            return;
        }
        result.success(true);
    }

    private static byte[] download(String address) throws IOException {
        URLConnection connection = new URL(address).openConnection();
        // Only HTTP connections have a status to check; a 404 becomes IOException("HTTP 404") and
        // so download_failed.
        if (connection instanceof HttpURLConnection && ((HttpURLConnection) connection).getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + ((HttpURLConnection) connection).getResponseCode());
        }
        try (InputStream input = connection.getInputStream()) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads 8 KB at a time until end of stream, holding the whole body in memory.
            for (int read; (read = input.read(buffer)) != -1; ) {
                output.write(buffer, 0, read);
            }
            return output.toByteArray();
        }
    }
}
