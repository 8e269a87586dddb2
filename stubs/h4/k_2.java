// Stand-in for a ListenableFuture: completes once and runs its listeners.
package h4;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public class k_2 implements gd.b_2 {
    private final List<Object[]> listeners = new ArrayList<>();
    public boolean done;
    public Object value;
    public Throwable error;

    public synchronized void a(Runnable listener, Executor executor) {
        if (done) executor.execute(listener);
        else listeners.add(new Object[] {listener, executor});
    }

    public void cancel() {
        complete(null, new CancellationException());
    }

    void complete(Object result, Throwable failure) {
        synchronized (this) {
            if (done) return;
            done = true;
            value = result;
            error = failure;
        }
        for (Object[] listener : listeners) ((Executor) listener[1]).execute((Runnable) listener[0]);
        listeners.clear();
    }
}
