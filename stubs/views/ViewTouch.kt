// Stand-in for the Flutter engine's PlatformViewTouch.
package views

class ViewTouch(@JvmField val viewId: Int)
