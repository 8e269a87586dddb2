// Stand-in for the Flutter engine's PlatformViewsAccessibilityDelegate.
package io.flutter.plugin.platform

import android.view.View

interface PlatformViewsAccessibilityDelegate {
    fun getPlatformViewById(viewId: Int): View?

    fun usesVirtualDisplay(viewId: Int): Boolean

    fun attachAccessibilityBridge(bridge: io.flutter.view.AccessibilityBridge?)

    fun detachAccessibilityBridge()
}
