// Stand-in for CameraX camera2's Camera2ImplConfig and its physical-camera-id option.
package q;

public class b_2 extends o5.l_2 {
    public static final Object j0 = "camera2.cameraCaptureSession.physicalCameraId";

    public b_2(e0.p1_2 config, int kind) {
        super(config);
    }
}
