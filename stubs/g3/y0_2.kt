// Stand-in for Compose's platform text input host.
package g3

open class y0_2(@JvmField val X: android.view.View) {
    open fun a(session: Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any? = Unit
}
