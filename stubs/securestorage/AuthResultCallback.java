package securestorage;

/** Stand-in for the secure-storage plugin's biometric authentication callback. */
public interface AuthResultCallback {
    void onSuccess(Object result);

    void onError(Exception error);
}
