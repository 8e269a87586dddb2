// Stand-in for the Flutter view that owns the renderer.
package surface

import io.flutter.embedding.engine.renderer.FlutterRenderer

class RendererHolder {
    var renderer: FlutterRenderer? = null
}
