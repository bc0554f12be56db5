package M;

/** Stand-in for CameraX's UseCaseConfig.Builder: g builds the config. */
public interface T0_2 {
    Object g();
}
