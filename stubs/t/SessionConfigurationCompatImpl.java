// Stand-in for CameraX camera2's SessionConfigurationCompat implementation: input and session parameters.
package t;

import android.hardware.camera2.CaptureRequest;

public class SessionConfigurationCompatImpl {
    public Object input;
    public CaptureRequest sessionParameters;

    public void f(Object inputConfiguration) {
        input = inputConfiguration;
    }

    public void h(CaptureRequest request) {
        sessionParameters = request;
    }
}
