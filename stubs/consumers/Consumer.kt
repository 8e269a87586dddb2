// Stand-in for a Consumer callback.
package consumers

fun interface Consumer {
    fun accept(value: Any?)
}
