package ops;

/** Stand-in for the operation TaggedHolder.create holds, known by its key. */
public interface Operation {
    Object key();
}
