// Stand-in for kotlinx.coroutines SendChannel (trySend).
package ii

interface i_2<E> {
    fun j(element: E): Any?
}
