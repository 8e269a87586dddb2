// Stand-in for DataStore's internal State (field a: version).
package j5

open class u0_2<T>(@JvmField val a: Int)
