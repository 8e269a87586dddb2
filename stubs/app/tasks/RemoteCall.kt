// Stand-in for Play services' RemoteCall: the body run against a connected client.
package app.tasks

interface RemoteCall {
    fun accept(client: Any?, taskSource: Any?)
}
