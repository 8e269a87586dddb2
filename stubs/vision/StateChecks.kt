// Stand-in for Preconditions.checkState with the message first.
package vision

object StateChecks {
    @JvmStatic
    fun check(message: String, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
    }
}
