package u6;

/** Stand-in for a library's handle: a releases it. */
public interface g_2 {
    void a();
}
