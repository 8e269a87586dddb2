// Stand-in for Compose's awaitPointerEventScope.
package pc

object jb {
    @JvmStatic fun b(scope: Any?, handler: Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any? = Unit
}
