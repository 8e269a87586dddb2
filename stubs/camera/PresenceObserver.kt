// Stand-in for CameraX's Observable.Observer of camera identifiers.
package camera

interface PresenceObserver {
    fun onNewData(value: Any?)
    fun onError(obj: Throwable)
}
