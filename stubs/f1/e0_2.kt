// Stand-in for Compose lazy layout nearest-range state.
package f1

open class e0_2(@JvmField var value: Any?)
