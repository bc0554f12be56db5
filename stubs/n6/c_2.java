package n6;

/** Stand-in for a library's completer: a completes it with a value. */
public interface c_2 {
    void a(Object value);
}
