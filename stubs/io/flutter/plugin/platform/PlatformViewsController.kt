// Stand-in for the Flutter engine's PlatformViewsController: the view-factory registry, views by id,
// its channel handler and accessibility delegate. An engine stand-in: it keeps what it is given.
package io.flutter.plugin.platform

import android.view.View
import views.PlatformViewCommands

open class PlatformViewsController {
    val registry = PlatformViewRegistry()
    @JvmField val views = HashMap<Int, View>()
    @JvmField val accessibilityEventsDelegate = AccessibilityEventsDelegate()
    lateinit var channelHandler: Commands
    @JvmField var synchronizeToNativeViewHierarchy = false

    open fun getPlatformViewById(viewId: Int): View? = views[viewId]

    open fun usesVirtualDisplay(viewId: Int) = views.containsKey(viewId)

    open fun detachAccessibilityBridge() {
        accessibilityEventsDelegate.accessibilityBridge = null
    }

    abstract class Commands(@JvmField val controller: Any?) : PlatformViewCommands
}
