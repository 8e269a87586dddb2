// Stand-in for Compose GraphicsLayerOwnerLayer (its draw block).
package platform

class RenderLayer(@JvmField val drawBlock: ((graphics.CanvasHandle, layer.GraphicsLayerHandle) -> Any?)?)
