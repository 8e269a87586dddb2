// Stand-in for Kotlin's Pair.
package core

class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)
