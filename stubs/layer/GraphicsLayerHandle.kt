// Stand-in for Compose GraphicsLayer.
package layer

interface GraphicsLayerHandle
