package e6;

/** Stand-in for kotlinx-coroutines' CompletableJob: T completes it with a value. */
public interface n0_2 {
    boolean T(Object value);
}
