// Stand-in for WorkManager's awaitClose block (shrunk merged lambda): removes the listener from the tracker.
package di

class o(val controller: t9.b_2, kind: Int, val listener: Any?) : () -> Unit {
    override fun invoke() {
        val tracker = controller.a
        synchronized(tracker.c) { tracker.d.remove(listener) }
    }
}
