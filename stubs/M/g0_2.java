package M;

import java.util.Map;

/** Stand-in for CameraX's ImageOutputConfig: options kept in a map. */
public class g0_2 {
    public static final String n = "target rotation";
    public static final String o = "app target rotation";
    public static final String q = "target resolution";

    public final Map<Object, Object> options;

    public g0_2(Map<Object, Object> options) {
        this.options = options;
    }

    public int u(int fallback) {
        return (Integer) c(n, fallback);
    }

    public Object c(Object key, Object fallback) {
        return options.getOrDefault(key, fallback);
    }
}
