// Stand-in for flutter_secure_storage's callback for a finished cipher setup.
package storage;

public interface CipherCallback {
    void onSuccess(Object value);

    void onFailure(Exception error);
}
