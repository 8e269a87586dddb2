// Stand-in for a CameraX processing request (not identified): released, then its completer set.
package capture

import futuresupport.Completer

open class ProcessingRequest(@JvmField val completer: Completer) {
    @JvmField var released = false

    open fun release() {
        released = true
    }
}
