// Stand-in for CameraX camera2's capture request builder.
package qc;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import java.util.Map;

public final class x7_2 {
    public static CaptureRequest e(e0.p0_2 config, CameraDevice device, Map templateParams) throws CameraAccessException {
        if (device == null) return null;
        // Adds no targets or options, unlike CameraX.
        return device.createCaptureRequest(config.c).build();
    }
}
