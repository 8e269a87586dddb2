// Stand-in for media3's Util.
package c6;

import android.os.Build;

public final class c0_2 {
    public static final int a = Build.VERSION.SDK_INT;
    public static final String e = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + a;

    public static long K(long timeMs) {
        return timeMs == androidx.media3.common.C.TIME_UNSET ? timeMs : timeMs * 1000;
    }

    public static float g(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
