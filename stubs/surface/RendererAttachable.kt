// Stand-in for Flutter's RenderSurface attach and detach.
package surface

import io.flutter.embedding.engine.renderer.m_2

interface RendererAttachable {
    fun attach(renderer: m_2?)
    fun detach()
}
