package Z4;

/** Stand-in for a CameraX owner of a use case. */
public final class m_2 {
    public G.N_2 n;
}
