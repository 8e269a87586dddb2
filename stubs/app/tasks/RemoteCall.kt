// Stand-in for Play services' RemoteCall.
package app.tasks

interface RemoteCall {
    fun accept(p0: Any?, p1: Any?)
}
