// Stand-in for Flutter's RenderSurface attach and detach.
package surface

import io.flutter.embedding.engine.renderer.FlutterRenderer

interface RendererAttachable {
    fun attach(renderer: FlutterRenderer?)
    fun detach()
}
