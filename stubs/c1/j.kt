// Stand-in for a shrunk snapshot observer.
package c1

class j(@JvmField val a: Any?, @JvmField val kind: Int)
