package inject;

/** Stand-in for a javax.inject Provider: hands out a value on each get. */
public interface ValueProvider {
    Object get();
}
