// Stand-in for the key a batch filter groups by.
package selectors

fun interface KeySelector {
    fun keyOf(item: Any?): Any?
}
