// Stand-in for WorkManager's lambda that marks a future cancelled.
package o9;

import java.util.concurrent.atomic.AtomicBoolean;

public class p_2 implements Runnable {
    private final AtomicBoolean cancelled;

    public p_2(AtomicBoolean cancelled, int kind) {
        this.cancelled = cancelled;
    }

    @Override
    public void run() {
        cancelled.set(true);
    }
}
