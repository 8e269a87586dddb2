// Stand-in for Compose's BringIntoViewRequester.
package h1

open class c_2 {
    open fun a(rect: Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any? = Unit
}
