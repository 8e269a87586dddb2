// Stand-in for the sink that Flutter's EventChannel hands to a stream handler: what it sends reaches
// the Dart side only while it is not cancelled and is still its channel's active sink.
package channel

import io.flutter.plugin.common.EventChannel
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class ActiveStreamCallback(val owner: Owner) : EventChannel.EventSink {
    val cancelled = AtomicBoolean()

    private val active get() = !cancelled.get() && owner.target.get() === this

    fun onResult(event: Any?) {
        if (active) owner.pending.sink.dart.success(event)
    }

    override fun success(event: Any?) = onResult(event)

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        if (active) owner.pending.sink.error(owner.pending.id, owner.pending.factory.errorEnvelope(errorCode, errorMessage, errorDetails))
    }

    override fun endOfStream() {
        if (active) owner.pending.sink.dart.endOfStream()
    }

    /** The channel's stream-request handler: its active sink (target) and its channel (pending). */
    class Owner(val pending: ErrorTarget) {
        val target = AtomicReference<ActiveStreamCallback?>()
    }
}
