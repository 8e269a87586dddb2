// Stand-in for Play In-App Review's result receiver: completes the review flow's task.
package wa;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import wc.h_2;

public class d0_2 extends ResultReceiver {
    private final h_2 source;

    public d0_2(Handler handler, h_2 source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.a.complete(true, null);
    }
}
