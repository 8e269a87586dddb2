// Stand-in for Play services' per-client connection state; keeps the last failure.
package apimanager

import status.ConnectionStatus

open class ClientState {
    @JvmField var failure: ConnectionStatus? = null

    open fun onConnectionFailed(status: ConnectionStatus, cause: Exception?) {
        failure = status
    }
}
