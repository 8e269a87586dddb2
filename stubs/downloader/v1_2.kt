// Stand-in for material3 Button composable (keeps its last call).
package downloader

/**
 * Records its arguments and draws nothing, unlike material3's Button.
 */
object v1_2 {
    @JvmField var lastCall: List<Any?>? = null

    @JvmStatic fun b(
        onClick: Function0<*>, modifier: g2.r_2, enabled: Boolean, shape: n2.c1_2?, colors: q1.y_2, elevation: q1.c0_2,
        border: x0.m_2, padding: app.layout.d1_2, content: Function3<*, *, *, *>, composer: u1.n_2, changed: Int, default: Int
    ) {
        lastCall = listOf(onClick, modifier, enabled, shape, colors, elevation, border, padding, content, composer, changed, default)
    }
}
