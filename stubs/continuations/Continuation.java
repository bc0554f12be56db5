package continuations;

/** Stand-in for Kotlin's Continuation under the name the code uses. */
public interface Continuation {}
