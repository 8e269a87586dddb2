// Stand-in for kotlinx-coroutines' CoroutineExceptionHandler.Key.
package gi;

public final class x_2 implements kh.g_2<app.coroutine.HandlerJob> {
    public static final x_2 X = new x_2();
}
