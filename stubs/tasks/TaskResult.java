// Stand-in for Play services' Task: completes once and then calls its listeners on their executors.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskResult {
    private final List<Object[]> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;

    public Object getResult() {
        return result;
    }

    public synchronized TaskResult addListener(Executor executor, CompletionListener listener) {
        if (complete) executor.execute(() -> listener.onComplete(this));
        else listeners.add(new Object[] {executor, listener});
        return this;
    }

    public void setResult(Object value) {
        synchronized (this) {
            complete = true;
            result = value;
        }
        for (Object[] entry : listeners) ((Executor) entry[0]).execute(() -> ((CompletionListener) entry[1]).onComplete(this));
        listeners.clear();
    }
}
