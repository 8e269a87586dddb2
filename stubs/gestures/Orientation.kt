// Stand-in for Compose Orientation.
package gestures

enum class Orientation { Vertical, Horizontal }
