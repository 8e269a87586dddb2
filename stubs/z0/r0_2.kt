// Stand-in for Compose's PressGestureScope.
package z0

class r0_2(@JvmField val a: Any?)
