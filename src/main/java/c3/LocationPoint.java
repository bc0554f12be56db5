/*
 * Presents the forward list in reverse order without copying it: position i maps to forward
 * position size-1-i, so with size 5, index 0 reads forward index 4. Searches and sublists
 * translate their indices the same way, and reverse hands back the wrapped list instead of adding
 * another layer.
 */
package c3;

import h3.x5_2;

public final class LocationPoint extends e_2 {
    public final transient e_2 forward;

    public LocationPoint(e_2 forward) {
        this.forward = forward;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.forward.contains(obj);
    }

    @Override
    public final Object get(int index) {
        e_2 list = this.forward;
        x5_2.a(index, list.size());
        return list.get((list.size() - 1) - index);
    }

    @Override
    public final e_2 reverse() {
        return this.forward;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        // The last match in reverse order is the first match in forward order, which is why each
        // search calls the opposite one on forward.
        int indexOf = this.forward.indexOf(obj);
        if (indexOf >= 0) {
            return (this.forward.size() - 1) - indexOf;
        }
        return -1;
    }

    @Override
    public final int indexOf(Object obj) {
        e_2 list = this.forward;
        int lastIndexOf = list.lastIndexOf(obj);
        if (lastIndexOf >= 0) {
            return (list.size() - 1) - lastIndexOf;
        }
        return -1;
    }

    @Override
    public final e_2 subList(final int fromIndex, final int toIndex) {
        e_2 list = this.forward;
        x5_2.b(fromIndex, toIndex, list.size());
        // With size 5, subList(1, 3) takes forward positions 2 to 4 and reverses that slice.
        return list.subList(list.size() - toIndex, list.size() - fromIndex).reverse();
    }

    @Override
    public final int size() {
        return this.forward.size();
    }
}
