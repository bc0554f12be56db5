package functions;

/** Stand-in for Kotlin's Function1 under the name the code uses. */
public interface UnaryFunction {
    Object invoke(Object value);
}
