/*
 * Asserts fixed results of a_2.a for three argument pairs; the last expects the first argument
 * shifted left one bit plus one.
 */
package c6;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DurationPackingTest {
    @Test
    public void wholeMillisOfNanosAreAddedAndTheSumIsKeptInNanos() {
        assertEquals(7_000_000L, a_2.a(2, 1_500_000));
        assertEquals(-2_000_000L, a_2.a(0, -1_000_000));
    }

    @Test
    public void outOfRangeTotalIsKeptInMillis() {
        assertEquals((4_611_686_018_427L << 1) + 1, a_2.a(4_611_686_018_427L, 0));
    }
}
