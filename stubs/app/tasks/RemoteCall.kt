// Stand-in for Play services' RemoteCall.
package app.tasks

interface RemoteCall {
    fun accept(client: Any?, completion: Any?)
}
