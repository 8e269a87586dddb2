// Stand-in for CallbackToFutureAdapter.Completer: completes its future.
package h4;

import java.util.concurrent.Executor;

public class h_2 {
    public final k_2 future = new k_2();

    public void a(Runnable listener, Executor executor) {
        future.a(listener, executor);
    }

    public void set(Object value) {
        future.complete(value, null);
    }

    public void setException(Throwable error) {
        future.complete(null, error);
    }
}
