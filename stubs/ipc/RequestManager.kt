// Stand-in for Play services' messenger IPC connection: its pending requests by id.
package ipc

class RequestManager {
    @JvmField val pendingRequests = HashMap<Int, PendingRequest>()
    @JvmField var idle = false

    fun checkIdle() {
        if (pendingRequests.isEmpty()) idle = true
    }
}
