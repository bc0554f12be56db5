package G;

import java.util.HashMap;

/** Stand-in for CameraX's use-case config builder: X is the use-case kind, Y its options. */
public final class K_2 implements M.T0_2 {
    public int X;
    public final M.n0_2 Y = new M.n0_2();

    @Override
    public Object g() {
        return new M.g0_2(new HashMap<>(Y.options));
    }
}
