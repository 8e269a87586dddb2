// Stand-in for CameraX camera2's OutputConfigurationCompat.
package t;

public class h_2 {
    public final OutputConfigurationCompatImpl a;

    public h_2(OutputConfigurationCompatImpl impl) {
        a = impl;
    }
}
