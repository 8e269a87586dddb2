// Stand-in for Compose runtime helpers (updateChangedFlags; the stand-in keeps the flags as given).
package u1

object d_2 {
    @JvmStatic fun V(flags: Int): Int = flags

    @JvmStatic fun S(source: Any?): Flow = Flow()

    class Flow {
        fun collect(collector: Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any? = Unit
    }
}
