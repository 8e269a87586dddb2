// Stand-in for Play services' messenger IPC request: keeps the failure it is given.
package ipc

import remote.RequestException

class PendingRequest(@JvmField val requestId: Int) {
    @JvmField var failure: RequestException? = null

    fun fail(e: RequestException) {
        failure = e
    }
}
