// Stand-in for the in_app_review Flutter plugin: holds the activity it is attached to.
package bg;

import android.app.Activity;
import io.flutter.plugin.common.MethodChannel;

public class c_2 {
    public Activity Z;

    /** True, after an error reply, when there is no activity to work in. */
    public boolean a(MethodChannel.Result result) {
        if (Z != null) return false;
        result.error("error", "Android activity not available", null);
        return true;
    }
}
