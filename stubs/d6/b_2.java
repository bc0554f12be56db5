package d6;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/** Stand-in for atomicfu's AtomicInt: b updates its value atomically. */
public final class b_2 {
    public static final AtomicIntegerFieldUpdater<b_2> b = AtomicIntegerFieldUpdater.newUpdater(b_2.class, "value");

    public volatile int value;
}
