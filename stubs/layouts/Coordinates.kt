// Stand-in for Compose LayoutCoordinates (parent chain; remembers the last transform source).
package layouts

open class Coordinates(@JvmField val parent: Coordinates?) {
    @JvmField var attached = true
    @JvmField var transformedFrom: Coordinates? = null

    fun isAttached(): Boolean = attached

    fun transformFrom(source: Coordinates, matrix: FloatArray) {
        transformedFrom = source
    }
}
