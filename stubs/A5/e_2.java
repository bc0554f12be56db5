package A5;

/** Stand-in for a library's value provider. */
public interface e_2 {
    Object a();
}
