package com.google.mlkit.vision.segmentation.subject;

import java.nio.FloatBuffer;

/** Stand-in for ML Kit's segmentation result: the foreground confidence mask. */
public final class SubjectSegmentationResult {
    private final FloatBuffer foregroundConfidenceMask;

    SubjectSegmentationResult(FloatBuffer foregroundConfidenceMask) {
        this.foregroundConfidenceMask = foregroundConfidenceMask;
    }

    public FloatBuffer getForegroundConfidenceMask() {
        return foregroundConfidenceMask;
    }
}
