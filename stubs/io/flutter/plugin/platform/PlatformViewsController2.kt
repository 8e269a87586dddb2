// Stand-in for the Flutter engine's PlatformViewsController2: views by id, its channel handler,
// accessibility delegate and JNI. An engine stand-in: it keeps what it is given.
package io.flutter.plugin.platform

import android.view.View
import io.flutter.embedding.engine.FlutterJNI
import views.ViewCreationRequest
import views.ViewTouch

open class PlatformViewsController2 {
    @JvmField val views = HashMap<Int, View>()
    @JvmField val accessibilityEventsDelegate = AccessibilityEventsDelegate()
    @JvmField var flutterJNI: FlutterJNI? = null
    lateinit var channelHandler: Handler

    open fun getPlatformViewById(viewId: Int): View? = views[viewId]

    open fun detachAccessibilityBridge() {
        accessibilityEventsDelegate.accessibilityBridge = null
    }

    interface Handler {
        fun create(request: ViewCreationRequest)

        fun dispose(viewId: Int)

        fun setDirection(viewId: Int, direction: Int)

        fun onTouch(touch: ViewTouch)

        fun clearFocus(viewId: Int)
    }
}
