package E5;

/** Stand-in for Kotlin's ArrayDeque; hands on to kotlin-stdlib's. */
public final class h {
    private final kotlin.collections.ArrayDeque<Object> deque = new kotlin.collections.ArrayDeque<>();

    public void addLast(Object element) {
        deque.addLast(element);
    }
}
