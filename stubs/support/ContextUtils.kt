// Stand-in for CoroutineContext.plus.
package support

import kotlin.coroutines.CoroutineContext

object ContextUtils {
    @JvmStatic fun combine(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
}
