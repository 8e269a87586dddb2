// Stand-in for ConstraintLayout's CLContainer: the elements it holds.
package constraintjson

open class JsonContainer(content: CharArray) {
    @JvmField val elements = ArrayList<Any?>()

    fun add(element: Any?) {
        elements.add(element)
    }
}
