package n6;

/** Stand-in for a library's completion token. */
public interface b_2 {}
