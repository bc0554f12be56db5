package A0;

/** Stand-in for the state event of CallbackDispatcher kinds 7 and 8. */
public class f_2 {}
