// Stand-in for flutter_secure_storage's init callback: answers the call the runnable holds.
package callbacks;

import app.concurrent.TaskRunnable;
import io.flutter.plugin.common.MethodChannel;
import storage.CipherCallback;
import storage.StorageOptions;

public class CompletionCallback implements CipherCallback {
    private final TaskRunnable runnable;

    public CompletionCallback(TaskRunnable runnable, int kind, StorageOptions options) {
        this.runnable = runnable;
    }

    @Override
    public void onSuccess(Object value) {
        ((MethodChannel.Result) runnable.second).success(null);
    }

    @Override
    public void onFailure(Exception error) {
        TaskRunnable.reportError(runnable, error);
    }
}
