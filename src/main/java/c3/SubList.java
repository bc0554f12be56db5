/*
 * Views length elements of parent starting at offset. get shifts the index by offset, and the
 * offset methods add the parent's start, so both point into the parent's internal array.
 */
package c3;

import h3.x5_2;

public final class SubList extends e_2 {
    public final e_2 parent;
    public final transient int offset;
    public final transient int length;

    public SubList(final e_2 parent, final int offset, final int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    public final int startOffset() {
        return this.parent.startOffset() + this.offset;
    }

    @Override
    public final int endOffset() {
        return this.parent.startOffset() + this.offset + this.length;
    }

    @Override
    public final Object get(int index) {
        x5_2.a(index, this.length);
        return this.parent.get(index + this.offset);
    }

    @Override
    public final e_2 subList(final int fromIndex, final int toIndex) {
        x5_2.b(fromIndex, toIndex, this.length);
        int start = this.offset;
        // Slicing a slice goes straight to the parent with shifted bounds, so views don't nest:
        // offset 2 with subList(1, 3) becomes parent.subList(3, 5).
        return this.parent.subList(fromIndex + start, toIndex + start);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
