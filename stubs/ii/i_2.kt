// Stand-in for kotlinx-coroutines SendChannel (shrunk name): j is trySend.
package ii

interface i_2<E> {
    fun j(element: E): Any?
}
