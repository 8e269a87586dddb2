// Stand-in for Play services' OnSuccessListener.
package tasks

fun interface SuccessListener {
    fun onSuccess(result: Any?)
}
