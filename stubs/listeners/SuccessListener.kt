// Stand-in for Play services' OnSuccessListener.
package listeners

interface SuccessListener {
    fun onSuccess(response: Any?)
}
