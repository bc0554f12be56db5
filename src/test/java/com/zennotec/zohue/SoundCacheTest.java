/*
 * Checks the sound channel's cache method against a local HTTP server, along with the static WAV
 * helpers it relies on. A downloaded WAV becomes one layered file and one notification channel per
 * level in MainActivity.soundVariants. Bad ids, missing URLs, non-WAV bodies and error statuses
 * come back as channel errors.
 */
package com.zennotec.zohue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.NotificationManager;
import com.sun.net.httpserver.HttpServer;
import common.PcmClip;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoundCacheTest {
    private final HttpServer server = serve();

    private static HttpServer serve() {
        try {
            // Port 0 lets the system pick a free port, which cache reads back through getAddress.
            HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            server.createContext("/", exchange -> {
                // /boom.wav serves a four-sample 8000 Hz mono WAV. Every other path serves the
                // text hello, and /gone does so with status 404.
                byte[] body = exchange.getRequestURI().getPath().equals("/boom.wav")
                        ? MainActivity.encodeWav(new short[] {1000, -1000, 2000, -2000}, 8000, 1)
                        : "hello".getBytes();
                exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/gone") ? 404 : 200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
            return server;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private Object cache(MainActivity activity, String soundId, String path) throws InterruptedException {
        String url = "http://localhost:" + server.getAddress().getPort() + path;
        return Channel.call(activity, "sound", "cache", Map.of("soundId", soundId, "url", url));
    }

    @Test
    public void cacheWritesFourLayeredTonesWithTheirChannels() throws Exception {
        MainActivity activity = StartTest.start();
        assertEquals(true, cache(activity, "boom", "/boom.wav"));
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        for (int level : MainActivity.soundVariants) {
            File file = new File(activity.getFilesDir(), "notification_sounds/nova_reaction_boom_b" + level + ".wav");
            // The size is a 44-byte header plus 16-bit samples: the 4 source samples and 192 more
            // per extra layer, which is 24 ms at 8000 Hz.
            assertEquals(44 + 2 * (4 + (level - 1) * 192), file.length());
            assertNotNull(manager.getNotificationChannel("nova_reaction_boom_b" + level));
        }
    }

    @Test
    public void badInputAndDownloadsReplyErrors() throws Exception {
        MainActivity activity = StartTest.start();
        assertEquals("error invalid_input", cache(activity, " ", "/boom.wav"));
        // A missing url is invalid input, just like a blank soundId.
        assertEquals("error invalid_input", Channel.call(activity, "sound", "cache", Map.of("soundId", "boom")));
        // A 200 reply that is not a WAV is told apart from a failed download.
        assertEquals("error invalid_wav", cache(activity, "boom", "/text"));
        assertEquals("error download_failed", cache(activity, "boom", "/gone"));
    }

    @Test
    public void repeatWithOverlapLayersAndClamps() {
        // At 1000 Hz mono each repeat starts 24 samples later; four repeats each get gain 0.5.
        short[] loud = new short[30];
        java.util.Arrays.fill(loud, (short) 30000);
        PcmClip layered = MainActivity.parseWav(MainActivity.repeatWithOverlap(new PcmClip(loud, 1000, 1), 4));
        assertEquals(30 + 3 * 24, layered.samples.length);
        // The length is 30 + 3 × 24 = 102. Sample 0 has only the first copy at half gain, 15000;
        // at sample 24 the second copy starts, bringing it to 30000.
        assertEquals(15000, layered.samples[0]);
        assertEquals(30000, layered.samples[24]);
        // At 10 Hz the 24 ms offset is under one sample, so all four copies start together: 4 ×
        // 15000 = 60000 is clamped to Short.MAX_VALUE.
        PcmClip clipped = MainActivity.parseWav(MainActivity.repeatWithOverlap(new PcmClip(loud, 10, 1), 4));
        assertEquals(Short.MAX_VALUE, clipped.samples[0]);
    }
}
