package s1;

/** Stand-in for Room's SupportSQLiteDatabase handle. */
public interface a_2 {}
