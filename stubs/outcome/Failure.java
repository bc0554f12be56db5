package outcome;

/** Stand-in for the failure value of Kotlin's Result: it holds the exception. */
public final class Failure implements java.io.Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
