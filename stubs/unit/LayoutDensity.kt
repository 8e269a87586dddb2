// Stand-in for Compose Density.
package unit

fun interface LayoutDensity {
    fun density(): Float
}
