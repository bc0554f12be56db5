package functions;

/** Stand-in for Kotlin's Function0 under the name the code uses. */
public interface Thunk {
    Object invoke();
}
