// Stand-in for WorkManager's ConstraintTracker: c its lock, d its listeners, e its state; a reads the state, c starts tracking.
package u9

abstract class ConstraintTracker {
    @JvmField val c = Any()
    @JvmField val d = LinkedHashSet<Any?>()
    @JvmField var e: Any? = null

    abstract fun a(): Any?

    abstract fun c()
}
