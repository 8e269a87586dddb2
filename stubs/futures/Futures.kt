// Stand-in for CameraX's Futures.immediateFuture: a future that is already done.
package futures

import concurrent.ListenableFuture
import java.util.concurrent.TimeUnit

object Futures {
    fun immediate(value: Any?): ListenableFuture = object : ListenableFuture {
        override fun cancel(mayInterrupt: Boolean) = false
        override fun isCancelled() = false
        override fun isDone() = true
        override fun get() = value
        override fun get(timeout: Long, unit: TimeUnit) = value
    }
}
