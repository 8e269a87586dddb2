// Stand-in for Flutter's FlutterJNI: only the surface-control query its callers make.
package io.flutter.embedding.engine

abstract class FlutterJNI {
    abstract fun IsSurfaceControlEnabled(): Boolean
}
