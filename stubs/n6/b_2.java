package n6;

/** Stand-in for CallbackDispatcher kind 15's completion token. */
public interface b_2 {}
