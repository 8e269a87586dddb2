// Stand-in for a shrunk suspend lambda.
package androidx.lifecycle

class m0_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val kind: Int)
