// Stand-in for Compose Canvas.
package graphics

interface CanvasHandle
