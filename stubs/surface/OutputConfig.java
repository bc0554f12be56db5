package surface;

/** Stand-in for CameraX's OutConfig: the use-case targets an output is for. */
public final class OutputConfig {
    public final int targets;

    public OutputConfig(int targets) {
        this.targets = targets;
    }
}
