// Stand-in for Compose MutableState.
package runtime

class ValueState<T>(@JvmField var value: T)
