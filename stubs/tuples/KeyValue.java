package tuples;

/** Stand-in for Kotlin's Pair under the name the code uses. */
public final class KeyValue {
    public final Object first;
    public final Object second;

    public KeyValue(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
