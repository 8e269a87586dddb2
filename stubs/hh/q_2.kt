// Stand-in for kotlin.collections removeAll (shrunk name).
package hh

object q_2 {
    @JvmStatic fun <T> s(list: MutableList<T>, predicate: (T) -> Boolean): Boolean = list.removeAll(predicate)
}
