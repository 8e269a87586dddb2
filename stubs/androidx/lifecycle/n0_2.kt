// Stand-in for the repeatOnLifecycle block.
package androidx.lifecycle

class n0_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?)
