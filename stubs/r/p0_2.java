// Stand-in for CameraX camera2's CaptureSession: the state the session opener reads and sets.
package r;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class p0_2 {
    public final Object a = new Object();
    public n0_2 j = n0_2.UNINITIALIZED;
    public final Map g = new HashMap();
    public List h = new ArrayList();
    public f1_2 c;
    public boolean s;
    public final Map m = new HashMap();
    public j1_2 d = new j1_2();
    public Map r_3 = new HashMap();

    public void o(n0_2 state) {
        j = state;
    }

    public t.h_2 f(e0.i_2 output, Map surfaces, String physicalCameraId) {
        return new t.h_2(new t.OutputConfigurationCompatImpl(output.a));
    }

    /** No configurations are prebuilt here, so each output gets its own in f(). */
    public static Map d(Map outputs, Map surfaces) {
        return new HashMap();
    }

    public static Map g(List outputs) {
        return new HashMap();
    }
}
