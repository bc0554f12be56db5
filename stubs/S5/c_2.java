package S5;

/** Stand-in for Kotlin's Function1. */
public interface c_2 {
    Object h(Object argument);
}
