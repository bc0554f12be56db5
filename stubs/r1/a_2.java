package r1;

/** Stand-in for Room's opened-database argument. */
public interface a_2 {}
