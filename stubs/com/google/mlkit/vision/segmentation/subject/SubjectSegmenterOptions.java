package com.google.mlkit.vision.segmentation.subject;

/** Stand-in for ML Kit's subject segmenter options: which masks to compute. */
public final class SubjectSegmenterOptions {
    public final boolean foregroundConfidenceMask;

    SubjectSegmenterOptions(boolean foregroundConfidenceMask) {
        this.foregroundConfidenceMask = foregroundConfidenceMask;
    }

    /**
     * ML Kit's builder also offers foreground bitmap and multiple-subject options.
     */
    public static final class Builder {
        private boolean foregroundConfidenceMask;

        public Builder enableForegroundConfidenceMask() {
            foregroundConfidenceMask = true;
            return this;
        }

        public SubjectSegmenterOptions build() {
            return new SubjectSegmenterOptions(foregroundConfidenceMask);
        }
    }
}
