// Stand-in for the Flutter engine's PlatformViewCreationRequest.
package views

class ViewCreationRequest(@JvmField val viewId: Int)
