package compat;

import android.os.Bundle;

import androidx.core.os.BundleCompat;

/** Stand-in for AndroidX's BundleCompat; hands on to androidx.core. */
public final class BundleCompatReader {
    public static <T> T getParcelable(Bundle bundle, String key, Class<T> type) {
        return BundleCompat.getParcelable(bundle, key, type);
    }
}
