// Stand-in for Compose NodeCoordinator (p0 wrappedBy, k0_2 placement scope, Z size, o() attached).
package f3

open class f1_2 : layouts.Placeable() {
    @JvmField var p0: f1_2? = null
    @JvmField var k0_2: d3.v0_2? = null
    @JvmField var Z = 0L
    @JvmField var attached = false

    fun o(): Boolean = attached
}
