package A3;

/** Stand-in for a camera event holder: e is the event channel, f the pending queue. */
public final class j_2 {
    public g6.j_2 e;
    public E5.h f;
}
