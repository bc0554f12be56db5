package A0;

/** Stand-in for a library's state event. */
public class f_2 {}
