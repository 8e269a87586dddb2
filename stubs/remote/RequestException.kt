// Stand-in for Play services' IPC request exception.
package remote

class RequestException(message: String, cause: Throwable?) : Exception(message, cause)
