// Stand-in for a ListenableFuture: completes once and runs its listeners.
package h4;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class k_2 implements concurrent.ListenableFuture {
    private final List<Object[]> listeners = new ArrayList<>();
    public boolean done;
    public Object value;
    public Throwable error;

    public synchronized void a(Runnable listener, Executor executor) {
        if (done) executor.execute(listener);
        else listeners.add(new Object[] {listener, executor});
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        return complete(null, new CancellationException());
    }

    @Override
    public boolean isCancelled() {
        return error instanceof CancellationException;
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (!done) wait();
        if (error instanceof CancellationException) throw (CancellationException) error;
        if (error != null) throw new ExecutionException(error);
        return value;
    }

    /**
     * The timeout is ignored and this waits until done, where Future.get with a timeout throws
     * TimeoutException once it passes.
     */
    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException {
        return get();
    }

    public boolean complete(Object result, Throwable failure) {
        synchronized (this) {
            if (done) return false;
            done = true;
            value = result;
            error = failure;
            notifyAll();
        }
        for (Object[] listener : listeners) ((Executor) listener[1]).execute((Runnable) listener[0]);
        listeners.clear();
        return true;
    }
}
