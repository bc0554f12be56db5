/*
 * Tests the immutable list views: an array-backed list with an explicit size, its reversed view,
 * sub-list views that add offsets, and a read-only list iterator that moves both ways.
 */
package c3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.ListIterator;
import org.junit.Test;

public class ListViewsTest {
    /**
     * The array holds six elements but the size is 5, so the last slot is never visible.
     */
    private final ArrayImmutableList five = new ArrayImmutableList(new Object[] {"a", "b", "c", "b", "e", "unused"}, 5);

    @Test
    public void arrayListReadsOnlyItsSizeAndChecksBounds() {
        assertEquals(Arrays.asList("a", "b", "c", "b", "e"), five);
        assertThrows(IndexOutOfBoundsException.class, () -> five.get(5));
        assertThrows(IndexOutOfBoundsException.class, () -> five.get(-1));
    }

    @Test
    public void reversedViewMapsIndexesAndSubLists() {
        e_2 reversed = five.reverse();
        assertEquals("b", reversed.get(1));
        // In reverse order, e, b, c, b, a, the first b is at 1 and the last b at 3.
        assertEquals(1, reversed.indexOf("b"));
        assertEquals(3, reversed.lastIndexOf("b"));
        assertEquals(-1, reversed.indexOf("z"));
        assertEquals(Arrays.asList("b", "c"), reversed.subList(1, 3));
        // Reversing twice gives back the very same list object.
        assertTrue(reversed.reverse() == five);
    }

    @Test
    public void subListViewAddsOffsetsAndTakesNestedRangesFromParent() {
        SubList middle = (SubList) five.subList(1, 4);
        // A view over a parent that itself starts at 1, so the parent's start must be added.
        SubList overMiddle = new SubList(middle, 1, 2);
        assertEquals(2, overMiddle.startOffset());
        assertEquals(4, overMiddle.endOffset());
        // A sub-list of a sub-list points at the original list, with offsets 1+1 to 1+3, which
        // give c and b.
        SubList inner = (SubList) middle.subList(1, 3);
        assertTrue(inner.parent == five);
        assertEquals(Arrays.asList("c", "b"), inner);
        assertThrows(IndexOutOfBoundsException.class, () -> middle.get(3));
    }

    @Test
    public void iteratorIsReadOnlyAndStepsBothWays() {
        // Starting at 4, next returns e and moves to the end. previous steps back onto e, after
        // which the previous index is 3.
        ListIterator iterator = five.listIterator(4);
        assertEquals("e", iterator.next());
        assertFalse(iterator.hasNext());
        assertEquals("e", iterator.previous());
        assertEquals(3, iterator.previousIndex());
        assertThrows(UnsupportedOperationException.class, () -> iterator.set("x"));
        assertThrows(UnsupportedOperationException.class, () -> iterator.add("x"));
        // Position 5 is the end and is allowed, while 6 is past size 5.
        assertThrows(IndexOutOfBoundsException.class, () -> five.listIterator(6));
    }
}
