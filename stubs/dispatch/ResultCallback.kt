// Stand-in for CameraX's FutureCallback.
package dispatch

interface ResultCallback {
    fun onSuccess(value: Any?)

    fun onFailure(t: Throwable)
}
