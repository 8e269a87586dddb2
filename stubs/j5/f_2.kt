// Stand-in for a shrunk result pair.
package j5

class f_2(@JvmField val a: Int, @JvmField val b: Any?)
