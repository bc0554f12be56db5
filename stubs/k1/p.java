package k1;

/** Stand-in for Room's database holder: h_2 keeps the opened database. */
public final class p {
    public s1.a_2 h_2;
}
