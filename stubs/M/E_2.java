package M;

/** Stand-in for CameraX's CameraInternal: n gives its camera info. */
public interface E_2 {
    Object n();
}
