package A4;

/** Stand-in for Flutter's MethodChannel.Result: the one reply to a call. */
public interface MethodResult {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
