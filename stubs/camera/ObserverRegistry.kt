// Stand-in for CameraX's camera repository while it deinitialises: the cameras still releasing and
// the future that completes when none is left.
package camera

import java.util.concurrent.CompletableFuture

class ObserverRegistry {
    val lock = Any()
    val observers = mutableSetOf<ComponentHost?>()
    var handle: CompletableFuture<Void?>? = null
    var token: Any? = null
}
