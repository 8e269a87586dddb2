// Stand-in for media3's Consumer.
package app.media

fun interface Consumer {
    fun accept(value: Any?)
}
