// Stand-in for a shrunk lambda.
package ba

class z_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val kind: Int)
