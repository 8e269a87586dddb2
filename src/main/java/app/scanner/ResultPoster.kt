/*
 * Reports a camera result or a failure to a Flutter `MethodChannel.Result` by posting a
 * `MultiTaskRunnable` to the main looper. `kind` chooses which report is posted.
 */
package app.scanner

import android.os.Handler
import android.os.Looper
import app.player.MultiTaskRunnable
import preview.CameraInfo
import kotlin.jvm.functions.Function1
import io.flutter.plugin.common.MethodChannel.Result as ScanListener

/**
 * kind 0 expects a CameraInfo. Any other kind expects an Exception, and another type throws
 * ClassCastException.
 */
class ResultPoster(val target: ScanListener, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                val receiver = target
                val payload = argument as CameraInfo
                Handler(Looper.getMainLooper()).post(MultiTaskRunnable(receiver, 27, payload))
                return
            }

            else -> {
                // Here the exception is the first runnable argument and the result sink the third,
                // the opposite order to kind 0.
                val thrown = argument as Exception
                val sink = target
                Handler(Looper.getMainLooper()).post(MultiTaskRunnable(thrown, 28, sink))
                return
            }
        }
    }
}
