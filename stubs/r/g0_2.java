// Stand-in for CameraX camera2's session state callback wrapper.
package r;

public class g0_2 {
    public final j1_2 a;

    public g0_2(j1_2 opener, int kind) {
        a = opener;
    }
}
