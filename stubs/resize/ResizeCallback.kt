// Stand-in for the Flutter engine's PlatformViewBufferResized.
package resize

interface ResizeCallback
