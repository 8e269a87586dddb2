// Stand-in for WorkManager's lambda that runs a block into a completer unless cancelled.
package o9;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function0;

public class q_2 implements Runnable {
    private final AtomicBoolean cancelled;
    private final futuresupport.Completer completer;
    private final Function0<?> block;

    public q_2(AtomicBoolean cancelled, futuresupport.Completer completer, Function0<?> block, int kind) {
        this.cancelled = cancelled;
        this.completer = completer;
        this.block = block;
    }

    @Override
    public void run() {
        if (cancelled.get()) return;
        try {
            completer.set(block.invoke());
        } catch (Throwable t) {
            completer.setException(t);
        }
    }
}
