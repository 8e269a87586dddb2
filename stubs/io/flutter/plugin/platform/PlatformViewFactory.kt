package io.flutter.plugin.platform

import android.content.Context

/** Stand-in for Flutter's PlatformViewFactory: makes the native view for a Flutter view id. */
abstract class PlatformViewFactory {
    abstract fun create(context: Context, viewId: Int, args: Any?): PlatformView
}
