package support;

import android.util.Log;

/** Stand-in for CameraX's Logger; hands on to android.util.Log. */
public final class Logs {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
