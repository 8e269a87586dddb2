// Stand-in for Coil's toImmutableList.
package util

object ListUtils {
    @JvmStatic fun copyOf(list: List<*>): List<*> = java.util.Collections.unmodifiableList(ArrayList(list))
}
