// Stand-in for Play services' ConnectionResult.
package status

class ConnectionStatus(@JvmField val errorCode: Int, resolution: Any?, message: String?)
