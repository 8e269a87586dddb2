// Stand-in for Kotlin's Map.plus, as the shrinker outlined it.
package maps

object MapUtils {
    @JvmStatic
    fun merge(first: Map<*, *>, second: Map<*, *>): Map<*, *> = first + second
}
