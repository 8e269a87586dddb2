// Stand-in for Play services' GoogleApiManager: the client states by key.
package apimanager

class ApiManager {
    @JvmField val clients = HashMap<ClientKey, ClientState>()
}
