// Stand-in for CameraX's MutableTagBundle.
package e0;

import android.util.ArrayMap;
import java.util.Map;

public class n1_2 extends p2_2 {
    public n1_2(Map tags) {
        super(tags);
    }

    public static n1_2 a() {
        return new n1_2(new ArrayMap<String, Object>());
    }
}
