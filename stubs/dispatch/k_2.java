// Stand-in for CameraX's immediate failed future.
package dispatch;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public class k_2 implements concurrent.ListenableFuture {
    public final Throwable a;

    public k_2(Throwable cause, int kind) {
        a = cause;
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() throws ExecutionException {
        throw new ExecutionException(a);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws ExecutionException {
        return get();
    }
}
