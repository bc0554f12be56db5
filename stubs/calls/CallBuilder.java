package calls;

/** Stand-in for Play services' TaskApiCall.Builder: the call's action and method key. */
public final class CallBuilder {
    public RemoteCall action;
    public int methodKey;

    public static CallBuilder builder() {
        return new CallBuilder();
    }

    public RemoteCall build() {
        return action;
    }
}
