// Stand-in for Compose ContentDrawScope.
package drawing

interface ContentDrawing
