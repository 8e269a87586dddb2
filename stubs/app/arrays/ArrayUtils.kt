// Stand-in for Kotlin's Array.contains.
package app.arrays

object ArrayUtils {
    @JvmStatic fun containsElement(value: Any?, array: Array<*>): Boolean = array.contains(value)
}
