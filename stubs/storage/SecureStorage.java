// Stand-in for flutter_secure_storage's storage: its context, options and chosen preferences; no keystore cipher here.
package storage;

import android.content.Context;
import android.content.SharedPreferences;
import encrypted.EncryptedPreferences;

public class SecureStorage {
    public final Context context;
    public StorageOptions options;
    public SharedPreferences preferences;

    public SecureStorage(Context context) {
        this.context = context;
    }

    public EncryptedPreferences createEncryptedPreferences(Context context) {
        return new EncryptedPreferences(context.getSharedPreferences(options.sharedPreferencesName + "_encrypted", Context.MODE_PRIVATE));
    }

    /** The keystore cipher is not rebuilt here, so its setup finishes at once. */
    public void initializeCipher(SharedPreferences config, CipherCallback callback) {
        callback.onSuccess(null);
    }
}
