package M;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for CameraX's MutableOptionsBundle. */
public final class n0_2 {
    public final Map<Object, Object> options = new HashMap<>();

    public void y(Object key, Object value) {
        options.put(key, value);
    }
}
