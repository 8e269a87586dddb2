// Stand-in for CameraX's SessionConfig.
package e0;

import android.hardware.camera2.params.InputConfiguration;
import java.util.ArrayList;
import java.util.List;

public class e2_2 {
    public List a = new ArrayList();
    public List d = new ArrayList();
    public p0_2 g;
    public int h;
    public InputConfiguration i;
}
