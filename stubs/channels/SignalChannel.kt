// Stand-in for kotlinx.coroutines SendChannel<Unit>.
package channels

fun interface SignalChannel {
    fun trySend(element: Any?): Any?
}
