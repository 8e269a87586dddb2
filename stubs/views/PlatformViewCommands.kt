// Stand-in for the Flutter engine's PlatformViewsChannel.PlatformViewsHandler.
package views

import resize.ResizeCallback

interface PlatformViewCommands {
    fun createForTextureLayer(request: ViewCreationRequest): Long

    fun createForPlatformViewLayer(request: ViewCreationRequest)

    fun createPlatformView(request: ViewCreationRequest)

    fun dispose(viewId: Int)

    fun resize(request: ViewResizeRequest, callback: ResizeCallback)

    fun offset(viewId: Int, top: Double, left: Double)

    fun onTouch(touch: ViewTouch)

    fun setDirection(viewId: Int, direction: Int)

    fun clearFocus(viewId: Int)

    fun synchronizeToNativeViewHierarchy(yes: Boolean)

    fun isSurfaceControlEnabled(): Boolean
}
