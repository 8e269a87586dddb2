// Stand-in for Play In-App Review's result receiver: completes the review flow's task.
package wa;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import com.google.android.gms.tasks.TaskCompletionSource;

public class d0_2 extends ResultReceiver {
    private final TaskCompletionSource<Object> source;

    public d0_2(Handler handler, TaskCompletionSource<Object> source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.setResult(null);
    }
}
