// Stand-in for CameraX's TagBundle.
package e0;

import java.util.Map;

public class p2_2 {
    public final Map a;

    public p2_2(Map tags) {
        a = tags;
    }
}
