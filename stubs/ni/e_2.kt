// Stand-in for kotlinx-coroutines' IO dispatcher (shrunk name).
package ni

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

object e_2 {
    @JvmField val Z: CoroutineContext = Dispatchers.IO
}
