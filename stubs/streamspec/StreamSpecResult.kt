// Stand-in for CameraX's stream-spec query result.
package streamspec

class StreamSpecResult(@JvmField val specs: Map<*, *>, @JvmField val maxFrameRate: Int)
