// Stand-in for Firebase's Provider.
package inject

fun interface ValueSource {
    fun get(): Any?
}
