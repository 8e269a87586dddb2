// Stand-in for Compose MutableIntState.
package runtime

class IntState(@JvmField var intValue: Int)
