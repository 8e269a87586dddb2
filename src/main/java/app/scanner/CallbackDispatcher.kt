/*
 * Adapts a one-argument callback to `ScanController` updates, choosing the action by `kind`. Kinds
 * 0 to 2 cast the argument and post a `MultiTaskRunnable` to the main looper, so that work runs
 * later on the main thread. Kind 3, and every other value, instead calls the holder's
 * `postMessage` at once on the calling thread, with a name/data map.
 */
package app.scanner

import android.os.Handler
import android.os.Looper
import app.player.MultiTaskRunnable
import kotlin.jvm.functions.Function1

class CallbackDispatcher(
        val target: ScanController,
        val kind: Int) : Function1<Any?, Unit> {
        /**
         * The argument must match the kind: `String` for 0 and 2, `List` for 1, `Int` for 3, and
         * `Double` for anything else. A wrong or null argument makes the cast throw before
         * anything is posted.
         */
        override fun invoke(argument: Any?) {
                when (kind) {
                    0 -> {
                        val controller = target
                        val message = argument as String
                        Handler(Looper.getMainLooper()).post(MultiTaskRunnable(controller, 26, message))
                    }

                    1 -> {
                        val controller = target
                        val barcodes = argument as List<*>
                        Handler(Looper.getMainLooper()).post(MultiTaskRunnable(controller, 25, barcodes))
                    }

                    2 -> {
                        val controller = target
                        val error = argument as String
                        // Unlike kinds 0 and 1, this runnable gets the controller's `holder`
                        // rather than the controller itself.
                        Handler(Looper.getMainLooper()).post(MultiTaskRunnable(controller.holder, 23, error))
                    }

                    3 -> {
                        val controller = target
                        val line = argument as Int
                        controller.holder.postMessage(mapOf("name" to "torchState", "data" to line))
                    }

                    else -> {
                        val controller = target
                        val points = argument as Double
                        // Every kind outside 0 to 3, such as 7, reports zoom scale here.
                        controller.holder.postMessage(mapOf("name" to "zoomScaleState", "data" to points))
                    }
                }
        }
}
