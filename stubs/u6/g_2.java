package u6;

/** Stand-in for CallbackDispatcher kind 17's handle: a releases it. */
public interface g_2 {
    void a();
}
