// Stand-in for Coil's Size (a dimension is a pixel count or Undefined).
package app.size

class Size(@JvmField val width: Any, @JvmField val height: Any)
