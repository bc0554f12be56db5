package app.camera;

/** Stand-in for the hash step Kotlin's data classes use. */
public final class Hashing {
    public static int addLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
