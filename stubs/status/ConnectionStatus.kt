// Stand-in for Play services' ConnectionResult.
package status

class ConnectionStatus(@JvmField val errorCode: Int, val resolution: Any?, val message: String?)
