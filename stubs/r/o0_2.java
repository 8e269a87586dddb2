// Stand-in for CameraX camera2's combined state callback.
package r;

import java.util.List;

public class o0_2 implements f1_2 {
    public final List a;

    public o0_2(int kind, List callbacks) {
        a = callbacks;
    }
}
