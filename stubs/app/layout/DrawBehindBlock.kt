// Stand-in for the draw block of Compose's Modifier.drawBehind.
package app.layout

fun interface DrawBehindBlock {
    fun invoke(scope: drawing.ContentDrawing)
}
