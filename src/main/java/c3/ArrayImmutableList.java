/*
 * Holds list elements in a caller-supplied array whose first size slots are the contents; the
 * constructor stores the array reference as given and does not copy it. get, copyInto and the
 * offset methods all describe that same window, running from 0 up to size.
 */
package c3;

import h3.x5_2;

import java.util.Objects;

public final class ArrayImmutableList extends e_2 {
    public static final ArrayImmutableList EMPTY = new ArrayImmutableList(new Object[0], 0);
    public final transient Object[] array;
    public final transient int size;

    public ArrayImmutableList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public final Object[] internalArray() {
        return this.array;
    }

    @Override
    public final int startOffset() {
        return 0;
    }

    @Override
    public final int endOffset() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        x5_2.a(index, this.size);
        Object obj = this.array[index];
        // A null slot throws NullPointerException here instead of being returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int copyInto(Object[] destination) {
        Object[] source = this.array;
        int count = this.size;
        // destination must have room for size elements starting at 0, or System.arraycopy throws.
        System.arraycopy(source, 0, destination, 0, count);
        return count;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
