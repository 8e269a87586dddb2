// Stand-in for the Flutter engine's PlatformViewsAccessibilityDelegate.
package io.flutter.plugin.platform

import android.view.View

interface k_2 {
    fun e(viewId: Int): View?

    fun l(viewId: Int): Boolean

    fun b(bridge: io.flutter.view.AccessibilityBridge?)

    fun p()
}
