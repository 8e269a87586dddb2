// Stand-in for kotlinx-coroutines' Main dispatcher (shrunk name): posts to the Android main looper.
package li

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.asCoroutineDispatcher

object n_2 {
    @JvmField val a: CoroutineContext = Executor { Handler(Looper.getMainLooper()).post(it) }.asCoroutineDispatcher()
}
