// Stand-in for Kotlin's Pair.
package core

class ValuePair(@JvmField val first: Any?, second: Any?)
