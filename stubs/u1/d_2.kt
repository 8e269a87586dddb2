// Stand-in for Compose's snapshotFlow.
package u1

object d_2 {
    @JvmStatic fun S(source: Any?): Flow = Flow()

    class Flow {
        fun collect(collector: Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any? = Unit
    }
}
