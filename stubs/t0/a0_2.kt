// Stand-in for androidx.collection ScatterSet (metadata words and element slots).
package t0

open class a0_2<E>(@JvmField val a: LongArray, @JvmField val b: Array<Any?>)
