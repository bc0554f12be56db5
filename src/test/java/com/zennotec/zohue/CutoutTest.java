/*
 * Exercises sticker background removal through the sticker method channel on a started
 * MainActivity. It also calls the static helpers directly: the foreground mask, the
 * visible-content check and the resize-and-cut step. Test bitmaps are built from plain colours, so
 * which pixels should come out transparent follows from geometry alone.
 */
package com.zennotec.zohue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.FloatBuffer;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class CutoutTest {
    // A plain background with a square of another colour inside a border of inset pixels.
    private static Bitmap square(int size, int background, int inset, int colour) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(background);
        // Both loops run from inset up to but not including size - inset, so size 60 with inset 20
        // paints the 20×20 block from 20 to 39.
        for (int x = inset; x < size - inset; x++) {
            for (int y = inset; y < size - inset; y++) {
                bitmap.setPixel(x, y, colour);
            }
        }
        return bitmap;
    }

    @Test
    public void removeBackgroundRepliesATransparentBackgroundCutout() throws Exception {
        MainActivity activity = StartTest.start();
        File input = new File(activity.getCacheDir(), "shape.png");
        // The image must be a real PNG on disk, as the channel takes a file path rather than
        // pixels.
        try (FileOutputStream stream = new FileOutputStream(input)) {
            square(60, Color.WHITE, 20, Color.RED).compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        // The reply is the path of the written cutout. Pixel (2,2) lies in the white border and
        // (30,30) inside the red square.
        Object path = Channel.call(activity, "sticker", "removeBackground", Map.of("inputPath", input.getPath()));
        Bitmap cutout = BitmapFactory.decodeFile((String) path);
        assertEquals(0, Color.alpha(cutout.getPixel(2, 2)));
        assertEquals(255, Color.alpha(cutout.getPixel(30, 30)));
    }

    @Test
    public void badInputRepliesErrors() throws Exception {
        MainActivity activity = StartTest.start();
        // A blank path is rejected before any file is read.
        assertEquals("error invalid_input", Channel.call(activity, "sticker", "removeBackground", Map.of("inputPath", " ")));
        // With invalid image data disallowed, Robolectric's decoder yields no bitmap for these
        // three bytes, which the channel reports as a decode failure.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File junk = new File(activity.getCacheDir(), "junk.png");
        java.nio.file.Files.write(junk.toPath(), new byte[] {1, 2, 3});
        assertEquals("error decode_failed", Channel.call(activity, "sticker", "removeBackground", Map.of("inputPath", junk.getPath())));
    }

    @Test
    public void foregroundMaskRampsAndClamps() {
        Bitmap source = Bitmap.createBitmap(5, 1, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);
        // Values ramp linearly from 0.28 (alpha 0) to 0.78 (alpha 255). 0.53 sits halfway, giving
        // 127 from 127.5 rounded down, and -1 and 2 clamp to the two ends.
        Bitmap masked = MainActivity.applyForegroundMask(source, FloatBuffer.wrap(new float[] {0.28f, 0.53f, 0.78f, -1f, 2f}));
        int[] alpha = new int[5];
        for (int x = 0; x < 5; x++) {
            alpha[x] = Color.alpha(masked.getPixel(x, 0));
        }
        assertArrayEquals(new int[] {0, 127, 255, 0, 255}, alpha);
        // A fully transparent pixel keeps its RGB: blue with alpha 0.
        assertEquals(Color.BLUE & 0xffffff, masked.getPixel(0, 0));
        // A mask with fewer values than pixels, 4 for 5, is refused.
        assertThrows(IllegalStateException.class, () -> MainActivity.applyForegroundMask(source, FloatBuffer.allocate(4)));
    }

    @Test
    public void visibleContentNeedsOnePercentOfEach() {
        // The bitmap has 200 pixels, so one percent is two.
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        bitmap.setPixel(0, 0, Color.TRANSPARENT);
        // One transparent pixel among opaque black is under one percent.
        assertFalse(MainActivity.hasVisibleContent(bitmap));
        bitmap.setPixel(1, 0, Color.argb(100, 0, 0, 0));
        // With a second, partly transparent pixel the check passes.
        assertTrue(MainActivity.hasVisibleContent(bitmap));
    }

    @Test
    public void backgroundRemovalCapsSizeAndKeepsEnclosedRegions() {
        // The longer side is cut to 1024 and the height follows the 2:1 ratio.
        Bitmap large = MainActivity.removeBackground(Bitmap.createBitmap(2048, 1024, Bitmap.Config.ARGB_8888));
        assertEquals(1024, large.getWidth());
        assertEquals(512, large.getHeight());
        // A red frame, inset 5 in a 30-pixel white image, surrounds a white 6×6 hole from 12 to
        // 17.
        Bitmap ring = square(30, Color.WHITE, 5, Color.RED);
        for (int x = 12; x < 18; x++) {
            for (int y = 12; y < 18; y++) {
                ring.setPixel(x, y, Color.WHITE);
            }
        }
        Bitmap cut = MainActivity.removeBackground(ring);
        // The white border touching the edges goes transparent and the frame stays opaque. The
        // enclosed white hole, which the edge does not reach, also stays opaque.
        assertEquals(0, Color.alpha(cut.getPixel(1, 1)));
        assertEquals(255, Color.alpha(cut.getPixel(8, 8)));
        assertEquals(255, Color.alpha(cut.getPixel(15, 15)));
    }
}
