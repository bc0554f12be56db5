package ops;

/** Stand-in for a library operation known by its key. */
public interface Operation {
    Object key();
}
