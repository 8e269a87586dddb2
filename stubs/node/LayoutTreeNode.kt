// Stand-in for Compose LayoutNode as Remeasurement (keeps density).
package node

open class LayoutTreeNode {
    @JvmField var density: unit.LayoutDensity? = null

    fun updateDensity(density: unit.LayoutDensity) {
        this.density = density
    }

    fun forceRemeasure() {}
}
