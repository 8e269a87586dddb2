// Stand-in for the sink that Flutter's EventChannel hands to a stream handler: what it sends reaches
// the Dart side only while it is not cancelled and is still its channel's active sink.
package channel

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class ActiveStreamCallback(val owner: Owner) {
    val cancelled = AtomicBoolean()

    fun onResult(event: Any?) {
        if (!cancelled.get() && owner.target.get() === this) owner.pending.sink.dart.success(event)
    }

    /** The channel's stream-request handler: its active sink (target) and its channel (pending). */
    class Owner(val pending: ErrorTarget) {
        val target = AtomicReference<ActiveStreamCallback?>()
    }
}
