package com.google.mlkit.vision.segmentation.subject;

import android.graphics.Bitmap;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import java.nio.FloatBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for ML Kit's subject segmenter, whose model can't run here: the foreground confidence of
 * a pixel grows with its colour distance from the mean colour of the image border.
 */
public final class SubjectSegmenter implements AutoCloseable {
    private final SubjectSegmenterOptions options;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    SubjectSegmenter(SubjectSegmenterOptions options) {
        this.options = options;
    }

    public Task<SubjectSegmentationResult> process(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        // Only the mask option is honoured, while ML Kit can also return a foreground bitmap and
        // per-subject results.
        return Tasks.call(worker, () -> new SubjectSegmentationResult(options.foregroundConfidenceMask ? mask(bitmap) : null));
    }

    private static FloatBuffer mask(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        long red = 0, green = 0, blue = 0, count = 0;
        for (int i = 0; i < pixels.length; i++) {
            int x = i % width, y = i / width;
            if (x == 0 || y == 0 || x == width - 1 || y == height - 1) {
                red += (pixels[i] >> 16) & 0xff;
                green += (pixels[i] >> 8) & 0xff;
                blue += pixels[i] & 0xff;
                count++;
            }
        }
        FloatBuffer mask = FloatBuffer.allocate(pixels.length);
        for (int pixel : pixels) {
            // For example, with a border mean of (100,100,100), a pixel (148,164,100) lies 80 away
            // and gets 80/96 ≈ 0.83.
            double dr = ((pixel >> 16) & 0xff) - red / (double) count;
            double dg = ((pixel >> 8) & 0xff) - green / (double) count;
            double db = (pixel & 0xff) - blue / (double) count;
            // A distance of 96 or more in RGB space counts as certain foreground.
            mask.put((float) Math.min(1.0, Math.sqrt(dr * dr + dg * dg + db * db) / 96.0));
        }
        mask.rewind();
        return mask;
    }

    @Override
    public void close() {
        worker.shutdown();
    }
}
