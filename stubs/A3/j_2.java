package A3;

import kotlin.collections.ArrayDeque;

/** Stand-in for a camera event holder: e is the event channel, f the pending queue. */
public final class j_2 {
    public g6.j_2 e;
    public ArrayDeque f;
}
