// Stand-in for Compose DrawScope with its DrawContext.
package drawing

interface DrawingScope {
    fun drawContext(): Context

    class Context(@JvmField val canvas: graphics.CanvasHandle, @JvmField var graphicsLayer: Any?) {
        fun canvas(): graphics.CanvasHandle = canvas
    }
}
