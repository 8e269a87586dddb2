// Stand-in for the Flutter engine's PlatformViewResizeRequest.
package views

class ViewResizeRequest(@JvmField val viewId: Int)
