// Stand-in for kotlinx-coroutines' NonCancellable (shrunk name).
package gi

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.NonCancellable

object r1_2 {
    @JvmField val Y: CoroutineContext = NonCancellable
}
