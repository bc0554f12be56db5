package functions;

/** Stand-in for Kotlin's Function2. */
public interface Function2 {
    Object invoke(Object first, Object second);
}
