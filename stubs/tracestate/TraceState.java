package tracestate;

import android.os.Build;

/** Stand-in for the SDK level EmojiCompat's tracing reads. */
public final class TraceState {
    public static final int version = Build.VERSION.SDK_INT;
}
