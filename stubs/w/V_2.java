package w;

/** Stand-in for a CameraX holder whose j is cleared. */
public final class V_2 {
    public Object j;
}
