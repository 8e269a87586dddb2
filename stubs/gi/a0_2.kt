// Stand-in for kotlinx-coroutines' CoroutineScope.
package gi

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

interface a0_2 : CoroutineScope {
    fun Q(): CoroutineContext = coroutineContext
}
