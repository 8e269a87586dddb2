// Stand-in for CameraX's SessionConfig.OutputConfig: its surface.
package e0;

public class i_2 {
    public final Object a;

    public i_2(Object surface) {
        a = surface;
    }
}
