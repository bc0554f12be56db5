package G;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for CameraX's UseCase: h_2 current, f use-case, e extended, j camera-default config. */
public abstract class N_2 {
    public Object h_2;
    public Object f;
    public Object e;
    public Object j;
    public M.E_2 camera;

    public M.T0_2 l(Object config) {
        K_2 builder = new K_2();
        builder.Y.options.putAll(((M.g0_2) config).options);
        return builder;
    }

    public M.E_2 d() {
        return camera;
    }

    // Camera defaults first, then the use case's own options, then the extended ones on top.
    public Object o(Object cameraInfo, Object extended, Object cameraDefault) {
        Map<Object, Object> merged = new HashMap<>();
        for (Object config : new Object[] {cameraDefault, f, extended}) {
            if (config != null) {
                merged.putAll(((M.g0_2) config).options);
            }
        }
        return new M.g0_2(merged);
    }

    // Tells the use case's observers that its config changed.
    public abstract void I();
}
