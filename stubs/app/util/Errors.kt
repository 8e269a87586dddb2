// Stand-in for Compose's throwIllegalStateException.
package app.util

object Errors {
    @JvmStatic fun throwIllegalState(message: String) {
        throw IllegalStateException(message)
    }
}
