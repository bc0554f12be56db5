package A5;

/** Stand-in for CallbackDispatcher kind 11's value provider. */
public interface e_2 {
    Object a();
}
