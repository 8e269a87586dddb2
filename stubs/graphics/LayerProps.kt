// Stand-in for Compose GraphicsLayerScope.
package graphics

interface LayerProps
