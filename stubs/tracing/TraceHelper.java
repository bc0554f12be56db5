package tracing;

import android.os.Trace;

/** Stand-in for TraceCompat; hands on to android.os.Trace. */
public final class TraceHelper {
    public static void beginSection(String name) {
        Trace.beginSection(name);
    }
}
