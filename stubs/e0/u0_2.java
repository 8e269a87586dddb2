// Stand-in for CameraX's DeferrableSurface.
package e0;

public class u0_2 {
    public boolean closed;

    public void a() {
        closed = true;
    }
}
