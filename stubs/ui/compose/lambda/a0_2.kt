// Stand-in for Compose LazyGridState (its scroll position's nearest-range state).
package ui.compose.lambda

open class a0_2 {
    @JvmField val b = Position()

    class Position {
        @JvmField val f = f1.e0_2(null)
    }
}
