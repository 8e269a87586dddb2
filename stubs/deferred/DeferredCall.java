// Stand-in for flutter_secure_storage's migration: once the cipher is ready, moves the legacy entries into the new store.
package deferred;

import android.content.SharedPreferences;
import callbacks.CompletionCallback;
import encrypted.EncryptedPreferences;
import java.util.Map;
import storage.CipherCallback;
import storage.SecureStorage;

public class DeferredCall implements CipherCallback {
    private final SecureStorage storage;
    private final EncryptedPreferences legacy;
    private final SharedPreferences preferences;
    private final SharedPreferences config;
    private final CompletionCallback callback;

    public DeferredCall(SecureStorage storage, EncryptedPreferences legacy, SharedPreferences preferences,
            SharedPreferences config, CompletionCallback callback, int kind) {
        this.storage = storage;
        this.legacy = legacy;
        this.preferences = preferences;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, ?> entry : legacy.getAll().entrySet()) {
            editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
        }
        editor.commit();
        legacy.edit().clear().commit();
        config.edit().putBoolean("ENCRYPTED_PREFERENCES_MIGRATED", true).commit();
        storage.preferences = preferences;
        callback.onSuccess(null);
    }

    @Override
    public void onFailure(Exception error) {
        callback.onFailure(error);
    }
}
