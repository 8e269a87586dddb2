// Stand-in for an unidentified Compose UI node (shrunk name): g0 is its suspend handler.
package t3

import kotlin.coroutines.Continuation

class j(@JvmField val g0: Handler) {
    fun interface Handler {
        fun a(value: q_2, c: Continuation<*>): Any?
    }
}
