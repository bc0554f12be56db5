package results;

/** Stand-in for Kotlin's ResultKt; hands on to kotlin-stdlib. */
public final class ResultKt {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
