package providers;

/** Stand-in for the holder in which CameraX code keeps a target. */
public final class HolderProvider {
    public Object target;
}
