// Stand-in for kotlinx-coroutines' context keys: X is the CoroutineExceptionHandler key (kotlinx's
// own), Y the Job key.
package gi;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class x_2 implements kh.g_2<app.coroutine.HandlerJob> {
    public static final CoroutineContext.Key<CoroutineExceptionHandler> X = CoroutineExceptionHandler.Key;
    public static final x_2 Y = new x_2();
}
