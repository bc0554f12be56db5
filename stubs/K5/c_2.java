package K5;

/** Stand-in for Kotlin's ContinuationImpl under its minified name. */
public abstract class c_2 {
    public c_2(c_2 completion) {}

    public abstract Object m(Object result);
}
