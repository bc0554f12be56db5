/*
 * Read-only list iterator with a cursor that sits between elements. next returns the element at
 * the cursor and then advances; previous steps back first and then returns. add and set throw
 * UnsupportedOperationException.
 */
package c3;

import h3.x5_2;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class SyncStore extends g_2 implements ListIterator {
    public final int end;
    public int position;
    public final e_2 list;

    public SyncStore(e_2 list, int index) {
        super(0);
        int size = list.size();
        // index may equal size, which puts the cursor after the last element: with size 3 and
        // index 3, hasNext is false and previous returns element 2.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(x5_2.c(index, size, "index"));
        }
        // end is the size at construction and is never refreshed, so hasNext always compares
        // against that count.
        this.end = size;
        this.position = index;
        this.list = list;
    }

    public final Object elementAt(int index) {
        return this.list.get(index);
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.end;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return elementAt(this.position++);
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return elementAt(--this.position);
    }

    @Override
    public final int previousIndex() {
        return this.position - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
