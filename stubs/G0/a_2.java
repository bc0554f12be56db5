package G0;

/** Stand-in for CallbackDispatcher kind 7's runnable that hands a state event to its observer. */
public final class a_2 implements Runnable {
    private final c_2 owner;
    private final A0.f_2 event;

    public a_2(c_2 owner, A0.f_2 event, int kind) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void run() {
        owner.a(event);
    }
}
