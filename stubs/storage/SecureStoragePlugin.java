// Stand-in for the flutter_secure_storage plugin: its storage.
package storage;

public class SecureStoragePlugin {
    public final SecureStorage storage;

    public SecureStoragePlugin(SecureStorage storage) {
        this.storage = storage;
    }
}
