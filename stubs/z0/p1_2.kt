// Stand-in for Compose's tap-gesture handler.
package z0

class p1_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?)
