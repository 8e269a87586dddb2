// Stand-in for CameraX's Logger.
package pc;

import android.util.Log;

public final class a3_2 {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
