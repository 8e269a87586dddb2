// Stand-in for Compose Placeable (measured size; g0 apparent-to-real offset, o0 placeAt keeps where it was placed).
package layouts

open class Placeable(@JvmField val width: Int = 0, @JvmField val height: Int = 0) {
    @JvmField var g0 = 0L
    @JvmField var position = 0L
    @JvmField var zIndex = 0f
    @JvmField var layerBlock: Any? = null
    @JvmField var motionFrame = false

    fun o0(position: Long, zIndex: Float, layerBlock: Any?) {
        this.position = position
        this.zIndex = zIndex
        this.layerBlock = layerBlock
    }
}
