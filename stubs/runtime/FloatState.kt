// Stand-in for Compose MutableFloatState.
package runtime

class FloatState(@JvmField var floatValue: Float)
