package c3;

import java.util.Iterator;

/** Stand-in for Guava's unmodifiable iterator: remove always throws. */
public abstract class g_2 implements Iterator {
    public g_2(int unused) {}

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
