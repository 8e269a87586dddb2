// Stand-in for CameraX's SynchronizedCaptureSessionImpl.
package r;

import java.util.List;

public class j1_2 {
    public final Object p = new Object();
    public List<Object> q;
    public boolean open;

    public boolean l() {
        return open;
    }

    public void k(String message) {
        android.util.Log.d("SyncCaptureSessionImpl", message);
    }
}
