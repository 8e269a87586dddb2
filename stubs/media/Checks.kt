// Stand-in for media3's Assertions.checkArgument.
package media

object Checks {
    fun checkArgument(message: String, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(message)
    }
}
