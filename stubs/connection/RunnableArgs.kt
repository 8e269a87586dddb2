// Stand-in for Play services' connection callbacks of one client.
package connection

class RunnableArgs(
    @JvmField val manager: Any?,
    @JvmField val client: Any?,
    @JvmField val key: Any?,
    @JvmField var account: Any? = null,
    @JvmField var scopes: Any? = null
) {
    @JvmField var connected = false
}
