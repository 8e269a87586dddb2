// Stand-in for CallbackToFutureAdapter.Completer: completes its future.
package h4;

import java.util.concurrent.Executor;

public class h_2 {
    public final k_2 future = new k_2();

    /** Adds a cancellation listener: it runs only if the future is cancelled. */
    public void a(Runnable listener, Executor executor) {
        future.a(() -> {
            if (future.isCancelled()) listener.run();
        }, executor);
    }

    public void set(Object value) {
        future.complete(value, null);
    }

    public void setException(Throwable error) {
        future.complete(null, error);
    }
}
