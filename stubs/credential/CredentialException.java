package credential;

/** Stand-in for androidx.credentials' CredentialException. */
public class CredentialException extends Exception {
    public CredentialException(String message) {
        super(message);
    }
}
