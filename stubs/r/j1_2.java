// Stand-in for CameraX camera2's capture session (SynchronizedCaptureSessionImpl and its opener);
// no camera opens here, so the open future stays pending.
package r;

import android.hardware.camera2.CameraDevice;
import java.util.List;
import java.util.concurrent.Executor;

public class j1_2 {
    public f1_2 f;
    public Executor d;
    public final Object p = new Object();
    public List<Object> q;
    public boolean open;

    public concurrent.ListenableFuture m(CameraDevice device, t.s_2 configuration, List surfaces) {
        return new h4.k_2();
    }

    public boolean l() {
        return open;
    }

    public void k(String message) {
        android.util.Log.d("SyncCaptureSessionImpl", message);
    }
}
