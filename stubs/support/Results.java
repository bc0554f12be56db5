package support;

import outcome.Failure;

/** Stand-in for Kotlin's createFailure: wraps the exception as a Result failure value. */
public final class Results {
    public static Object failure(Throwable exception) {
        return new Failure();
    }
}
