// Stand-in for Compose Placeable (measured size).
package layouts

open class Placeable(@JvmField val width: Int, @JvmField val height: Int)
