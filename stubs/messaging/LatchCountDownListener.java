// Stand-in for Play services cloud messaging's listener that counts a latch down.
package messaging;

import java.util.concurrent.CountDownLatch;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class LatchCountDownListener implements OnCompleteListener<Object> {
    private final CountDownLatch latch;

    public LatchCountDownListener(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void onComplete(Task<Object> task) {
        latch.countDown();
    }
}
