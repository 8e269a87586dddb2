// Stand-in for CameraX camera2's InputConfigurationCompat.
package t;

import android.hardware.camera2.params.InputConfiguration;

public class g_2 {
    public final InputConfiguration a;

    private g_2(InputConfiguration configuration) {
        a = configuration;
    }

    /**
     * Wraps null too, unlike CameraX, which returns null.
     */
    public static g_2 a(InputConfiguration configuration) {
        return new g_2(configuration);
    }
}
