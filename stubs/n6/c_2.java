package n6;

/** Stand-in for CallbackDispatcher kind 15's completer: a completes it with a value. */
public interface c_2 {
    void a(Object value);
}
