// Stand-in for CameraX's immediate failed future.
package dispatch;

public class k_2 implements gd.b_2 {
    public final Throwable a;

    public k_2(Throwable cause, int kind) {
        a = cause;
    }
}
