// Stand-in for Compose LazyListState (its scroll position's nearest-range state).
package g1

open class e_2 {
    @JvmField val c = Position()

    class Position {
        @JvmField val f = f1.e0_2(null)
    }
}
