// Stand-in for Compose LayoutNode as Remeasurement (keeps density, counts remeasures).
package node

open class LayoutTreeNode {
    @JvmField var density: unit.LayoutDensity? = null
    @JvmField var remeasureRequests = 0

    fun updateDensity(density: unit.LayoutDensity) {
        this.density = density
    }

    fun forceRemeasure() {
        remeasureRequests++
    }
}
