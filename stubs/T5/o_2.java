package T5;

/** Stand-in for Kotlin's Ref.IntRef. */
public final class o_2 {
    public int X;
}
