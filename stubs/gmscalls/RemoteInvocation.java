package gmscalls;

/** Stand-in for Play services' RemoteCall: what a call does on the connected client, completing its task source. */
public interface RemoteInvocation {
    void accept(Object client, Object source);
}
