// Stand-in for a shrinker-outlined StringBuilder start.
package text

object TextBuilders {
    @JvmStatic
    fun start(s: String) = StringBuilder(s)
}
