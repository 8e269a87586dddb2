// Stand-in for CameraX camera2's capture session opener; no camera opens here, so its future stays pending.
package r;

import android.hardware.camera2.CameraDevice;
import java.util.List;
import java.util.concurrent.Executor;

public class j1_2 {
    public f1_2 f;
    public Executor d;

    public concurrent.ListenableFuture m(CameraDevice device, t.s_2 configuration, List surfaces) {
        return new h4.k_2();
    }
}
