// Stand-in for Coil's EventListener.
package app.coroutine

open class RequestListener {
    companion object {
        @JvmField val NONE = RequestListener()
    }
}
