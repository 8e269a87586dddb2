// Stand-in for Flutter's FlutterRenderer.
package io.flutter.embedding.engine.renderer

class FlutterRenderer
