// Stand-in for Compose MutableState.
package runtime

open class ValueState<T>(@JvmField var value: T)
