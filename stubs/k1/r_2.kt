// Stand-in for a Compose flow collector.
package k1

class r_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, kind: Int)
