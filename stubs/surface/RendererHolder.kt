// Stand-in for the Flutter view that owns the renderer.
package surface

import io.flutter.embedding.engine.renderer.m_2

class RendererHolder {
    var renderer: m_2? = null
}
