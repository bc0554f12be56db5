package h3;

/** Stand-in for Guava's index checks used by the c3 lists. */
public final class x5_2 {
    // Checks 0 <= index < size.
    public static void a(int index, int size) {
        // A negative size gives IndexOutOfBoundsException here; Guava throws
        // IllegalArgumentException for it.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(index < 0
                    ? "index " + index + " is below 0"
                    : "index " + index + " is not below size " + size);
        }
    }

    // Checks 0 <= start <= end <= size.
    public static void b(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            if (start < 0 || start > size) {
                throw new IndexOutOfBoundsException(c(start, size, "start index"));
            }
            if (end < 0 || end > size) {
                throw new IndexOutOfBoundsException(c(end, size, "end index"));
            }
            throw new IndexOutOfBoundsException("end index " + end + " is before start index " + start);
        }
    }

    public static String c(int index, int size, String description) {
        if (index < 0) {
            return description + " " + index + " is below 0";
        }
        return description + " " + index + " is past size " + size;
    }
}
