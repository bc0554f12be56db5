package surface;

/** Stand-in for CameraX's OutConfig: the use-case targets an output is for. */
public final class OutputConfig {
    public int targets;
}
