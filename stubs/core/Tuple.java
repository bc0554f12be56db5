package core;

/** Stand-in for Kotlin's Pair under the name the code uses. */
public final class Tuple {
    public final Object first;
    public final Object second;

    public Tuple(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
