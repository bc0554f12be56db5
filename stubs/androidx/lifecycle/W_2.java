package androidx.lifecycle;

import java.util.HashMap;

/** Stand-in for AndroidX's ViewModelStore under its minified name: view models by key. */
public final class W_2 {
    public final HashMap<String, Object> map = new HashMap<>();
}
