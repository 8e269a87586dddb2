// Stand-in for Kotlin's List.plus.
package hh

object l_2 {
    @JvmStatic fun N(element: Any?, list: List<Any?>): List<Any?> = list + element
}
