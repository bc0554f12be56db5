package G;

import A4.MethodResult;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.mlkit.vision.segmentation.subject.SubjectSegmenter;

/** Replies a failed segmentation as an error and closes the segmenter. */
public final class SegmentationFailureListener implements OnFailureListener {
    public final SubjectSegmenter segmenter;
    public final MethodResult result;

    // The kind is accepted but not kept.
    public SegmentationFailureListener(int kind, SubjectSegmenter segmenter, MethodResult result) {
        this.segmenter = segmenter;
        this.result = result;
    }

    @Override
    public void onFailure(Exception e) {
        segmenter.close();
        result.error("segmentation_failed", e.getMessage(), null);
    }
}
