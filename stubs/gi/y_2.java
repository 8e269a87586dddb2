// Stand-in for kotlinx-coroutines' CoroutineExceptionHandler: kotlinx's own type, whose
// handleException hands the error to I.
package gi;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public interface y_2 extends CoroutineExceptionHandler {
    void I(Throwable error);

    @Override
    default void handleException(CoroutineContext context, Throwable error) {
        I(error);
    }
}
