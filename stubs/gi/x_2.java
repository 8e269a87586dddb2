// Stand-in for kotlinx-coroutines' context keys: X is the CoroutineExceptionHandler key (kotlinx's
// own).
package gi;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class x_2 {
    public static final CoroutineContext.Key<CoroutineExceptionHandler> X = CoroutineExceptionHandler.Key;
}
