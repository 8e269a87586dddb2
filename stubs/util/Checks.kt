// Stand-in for Play services' Preconditions.
package util

object Checks {
    @JvmStatic
    fun checkState(state: Boolean) {
        if (!state) throw IllegalStateException()
    }
}
