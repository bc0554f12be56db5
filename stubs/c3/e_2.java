package c3;

import h3.x5_2;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.RandomAccess;

/** Stand-in for Guava's immutable list base: views are taken with the app's c3 classes. */
public abstract class e_2 extends AbstractList implements RandomAccess {
    public Object[] internalArray() {
        return null;
    }

    public int startOffset() {
        throw new UnsupportedOperationException();
    }

    public int endOffset() {
        throw new UnsupportedOperationException();
    }

    // Copies the elements to the start of destination and returns how many were copied.
    public int copyInto(Object[] destination) {
        int count = size();
        for (int index = 0; index < count; index++) {
            destination[index] = get(index);
        }
        return count;
    }

    public e_2 reverse() {
        return size() <= 1 ? this : new LocationPoint(this);
    }

    @Override
    public e_2 subList(int fromIndex, int toIndex) {
        x5_2.b(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        return length == 0 ? ArrayImmutableList.EMPTY : new SubList(this, fromIndex, length);
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator listIterator(int index) {
        return new SyncStore(this, index);
    }
}
