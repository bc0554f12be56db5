package K5;

/** Stand-in for Kotlin's ContinuationImpl under its minified name. */
public abstract class c_2 {
    public final c_2 completion;

    public c_2(c_2 completion) {
        this.completion = completion;
    }

    public abstract Object m(Object result);
}
