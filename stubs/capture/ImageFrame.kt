// Stand-in for CameraX's ImageProxy.
package capture

interface ImageFrame {
    fun getWidth(): Int

    fun getHeight(): Int

    fun getImageInfo(): Info

    interface Info {
        fun getTimestamp(): Long
    }
}
