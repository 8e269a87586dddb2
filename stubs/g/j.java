// Stand-in for androidx.activity's ActivityResultRegistry.
package g;

import android.os.Bundle;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class j {
    public final Map<Integer, String> a = new HashMap<>();
    public final Map<String, f_2> e = new HashMap<>();
    public final Bundle g_3 = new Bundle();
    public final Map<String, Object> f = new HashMap<>();
    public final Set<String> d = new HashSet<>();
}
