// Stand-in for kotlinx-coroutines' Job key.
package gi;

public final class x_2 implements kh.g_2<app.coroutine.HandlerJob> {
    public static final x_2 X = new x_2();
    public static final x_2 Y = new x_2();
}
