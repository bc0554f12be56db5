package u6;

/** Stand-in for CallbackDispatcher kind 17's session: e is its current handle, d ends it. */
public abstract class n_2 {
    public g_2 e;

    public abstract void d();
}
