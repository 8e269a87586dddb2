// Stand-in for Flutter's FlutterRenderer under its shrunk name.
package io.flutter.embedding.engine.renderer

class m_2
