// Stand-in for CameraX camera2's SessionConfigurationCompat.
package t;

import java.util.List;
import java.util.concurrent.Executor;

public class s_2 {
    public final SessionConfigurationCompatImpl a = new SessionConfigurationCompatImpl();
    public final int b;
    public final List c;
    public final Executor d;
    public final r.g0_2 e;

    public s_2(int mode, List outputs, Executor executor, r.g0_2 callback) {
        b = mode;
        c = outputs;
        d = executor;
        e = callback;
    }
}
