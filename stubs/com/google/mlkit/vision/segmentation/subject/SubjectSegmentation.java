package com.google.mlkit.vision.segmentation.subject;

/** Stand-in for ML Kit's subject segmentation entry point. */
public final class SubjectSegmentation {
    public static SubjectSegmenter getClient(SubjectSegmenterOptions options) {
        return new SubjectSegmenter(options);
    }
}
