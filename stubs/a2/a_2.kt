// Stand-in for a persistent ordered set link.
package a2

class a_2(@JvmField val a: Any?, @JvmField val b: Any?)
