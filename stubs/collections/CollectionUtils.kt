// Stand-in for Kotlin's List.plus(element).
package collections

object CollectionUtils {
    @JvmStatic fun append(element: Any?, list: List<*>): ArrayList<*> = ArrayList<Any?>(list).apply { add(element) }
}
