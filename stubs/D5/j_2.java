package D5;

/** Stand-in for the failure value of Kotlin's Result: it holds the exception. */
public final class j_2 implements java.io.Serializable {
    public final Throwable X;

    public j_2(Throwable exception) {
        this.X = exception;
    }
}
