// Stand-in for Compose Placeable (keeps where it was placed).
package d3

open class w0_2 {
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
