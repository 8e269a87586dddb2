// Stand-in for CameraX's Futures.getDone: the value of a finished future.
package dispatch

import java.util.concurrent.Future

object FutureResults {
    @JvmStatic
    fun getDone(future: Future<*>): Any? {
        check(future.isDone) { "Future was expected to be done" }
        return FutureUtils.getUninterruptibly(future)
    }
}
