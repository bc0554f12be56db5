package e6;

/** Stand-in for a coroutines value type held by a continuation. */
public interface C_2 {}
