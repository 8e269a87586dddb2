// Stand-in for media3's Assertions.checkArgument.
package bytes

object Checks {
    @JvmStatic
    fun argument(message: String, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(message)
    }
}
