// Stand-in for Compose foundation's LazyGrid composable (keeps its last call).
package pc

object sc {
    @JvmField var lastCall: List<Any?>? = null

    /**
     * Composes nothing, unlike LazyGrid, which lays out its items.
     */
    @JvmStatic fun a(
        modifier: g2.r_2, state: ui.compose.lambda.a0_2, slots: ui.compose.lambda.c_2, padding: app.layout.d1_2,
        fling: z0.m0_2, reverse: Boolean, vertical: c1.h_2, horizontal: c1.f_2, content: Function1<*, *>,
        composer: u1.n_2, changed: Int, changed1: Int
    ) {
        lastCall = listOf(modifier, state, slots, padding, fling, reverse, vertical, horizontal, content, composer, changed, changed1)
    }
}
