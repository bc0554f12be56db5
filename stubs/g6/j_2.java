package g6;

/** Stand-in for kotlinx-coroutines' SendChannel: h offers an element without suspending. */
public interface j_2 {
    Object h(Object element);
}
