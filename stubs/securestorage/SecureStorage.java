package securestorage;

import android.content.SharedPreferences;

import javax.crypto.Cipher;

/** Stand-in for the secure-storage plugin's storage: its preferences, cipher and cipher factory. */
public final class SecureStorage {
    public SharedPreferences preferences;
    public CipherFactory cipherFactory;
    public Object storageCipher;

    /** Stand-in for the plugin's StorageCipherFactory: a storage cipher from an authenticated cipher. */
    public interface CipherFactory {
        Object create(SharedPreferences preferences, Cipher cipher) throws Exception;
    }
}
