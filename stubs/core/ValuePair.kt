// Stand-in for Kotlin's Pair.
package core

class ValuePair(first: Any?, second: Any?)
