// Stand-in for Play services' Preconditions.
package util

object Checks {
    @JvmStatic
    @JvmOverloads
    fun checkState(state: Boolean, message: Any? = null) {
        if (!state) throw IllegalStateException(message?.toString())
    }
}
