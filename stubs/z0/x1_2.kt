// Stand-in for a Compose gesture detector.
package z0

open class x1_2 {
    @JvmField var e: Any? = null

    open fun a(onStart: Any?, onEnd: Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any? = Unit
}
