// Stand-in for Play services cloud messaging's listener that counts a latch down.
package messaging;

import java.util.concurrent.CountDownLatch;
import tasks.CompletionListener;
import tasks.TaskResult;

public class LatchCountDownListener implements CompletionListener {
    private final CountDownLatch latch;

    public LatchCountDownListener(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void onComplete(TaskResult task) {
        latch.countDown();
    }
}
