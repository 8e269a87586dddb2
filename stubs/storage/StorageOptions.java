// Stand-in for flutter_secure_storage's options, read from the call's "options" map.
package storage;

import java.util.HashMap;
import java.util.Map;

public class StorageOptions {
    public final String sharedPreferencesName;
    public final String keyPrefix;
    public final boolean encryptedSharedPreferences;
    public final boolean migrateOnAlgorithmChange;

    public StorageOptions(Map<String, Object> options) {
        Map<String, Object> map = options != null ? options : new HashMap<>();
        sharedPreferencesName = map.containsKey("sharedPreferencesName") ? (String) map.get("sharedPreferencesName") : "FlutterSecureStorage";
        // Defaults to the preferences name; the plugin's own default prefix is another constant.
        keyPrefix = map.containsKey("preferencesKeyPrefix") ? (String) map.get("preferencesKeyPrefix") : "FlutterSecureStorage";
        encryptedSharedPreferences = Boolean.parseBoolean(String.valueOf(map.get("encryptedSharedPreferences")));
        migrateOnAlgorithmChange = Boolean.parseBoolean(String.valueOf(map.get("migrateOnAlgorithmChange")));
    }
}
