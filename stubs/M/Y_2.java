package M;

/** Stand-in for CameraX's DeferrableSurface: b closes it. */
public interface Y_2 {
    void b();
}
