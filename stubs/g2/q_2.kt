// Stand-in for Compose Modifier.Node (kind sets and chain links).
package g2

open class q_2 {
    @JvmField var kindSet = 0
    @JvmField var aggregateChildKindSet = 0
    @JvmField var parent: q_2? = null
    @JvmField var child: q_2? = null

    fun `getKindSet$ui_release`(): Int = kindSet

    fun `getAggregateChildKindSet$ui_release`(): Int = aggregateChildKindSet

    fun `getParent$ui_release`(): q_2? = parent

    fun `getChild$ui_release`(): q_2? = child
}
