// Stand-in for kotlinx-coroutines' SendChannel (shrunk name): j is trySend.
package ii

interface r_2 {
    fun j(element: Any?): Any?
}
