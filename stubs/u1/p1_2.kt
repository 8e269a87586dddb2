// Stand-in for Compose's Recomposer.
package u1

class p1_2 {
    @JvmField val b = Any()
    @JvmField var d: Throwable? = null
    /**
     * Starts Idle here, while Compose's Recomposer starts Inactive.
     */
    @JvmField val r = kotlinx.coroutines.flow.MutableStateFlow<Any?>(m1_2.Idle)
    @JvmField var c: kotlinx.coroutines.Job? = null
    @JvmField val u: Any? = null

    fun t() {}

    fun w(): List<Any?> = emptyList()

    companion object {
        @JvmField val v = Registry(a2.b_2(null, null, a2.c_2()))
    }

    class Registry(initial: Any?) {
        private val ref = java.util.concurrent.atomic.AtomicReference(initial)
        val value: Any? get() = ref.get()

        fun g(expected: Any?, updated: Any?): Boolean = ref.compareAndSet(expected, updated)
    }
}
