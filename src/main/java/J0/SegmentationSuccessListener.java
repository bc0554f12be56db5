package J0;

import A4.MethodResult;

import android.graphics.Bitmap;

import com.google.mlkit.vision.segmentation.subject.SubjectSegmentationResult;
import com.google.mlkit.vision.segmentation.subject.SubjectSegmenter;
import com.zennotec.zohue.MainActivity;

import kotlin.jvm.functions.Function1;

/**
 * Turns the segmenter's foreground mask into the sticker cut-out, saves it and replies its path.
 * A cut-out with no visible content falls back to removing the border-coloured background.
 */
public final class SegmentationSuccessListener implements Function1 {
    public final MainActivity activity;
    public final Bitmap bitmap;
    public final MethodResult result;
    public final SubjectSegmenter segmenter;

    // The kind is accepted but not kept.
    public SegmentationSuccessListener(MainActivity activity, Bitmap bitmap, MethodResult result, SubjectSegmenter segmenter, int kind) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.result = result;
        this.segmenter = segmenter;
    }

    @Override
    public Object invoke(Object segmentation) {
        try {
            Bitmap cutout = MainActivity.applyForegroundMask(bitmap, ((SubjectSegmentationResult) segmentation).getForegroundConfidenceMask());
            if (!MainActivity.hasVisibleContent(cutout)) {
                cutout = MainActivity.removeBackground(bitmap);
            }
            activity.saveCutoutToCache(cutout, result::success);
        } catch (Exception e) {
            result.error("cutout_failed", e.getMessage(), null);
        } finally {
            segmenter.close();
        }
        return kotlin.Unit.INSTANCE;
    }
}
