package T5;

/** Stand-in for Kotlin's Ref.LongRef. */
public final class p {
    public long X;
}
