// Stand-in for CameraX's camera-presence provider (a camera system; not rebuilt): keeps the state the observer sets and reads.
package camera

import usecase.CameraIdentifier
import java.util.concurrent.atomic.AtomicBoolean

open class CameraPresenceProvider {
    val active = AtomicBoolean()
    var cameraFactory: Factory? = null
    var session: Session? = null
    var currentIdentifiers: List<CameraIdentifier> = emptyList()
    var cameraRepository: CameraIdsListener? = null
    val listeners: MutableList<CameraIdsListener> = ArrayList()

    open fun onCameraRemoved(id: String) {}

    open fun onCameraAdded(id: String) {}

    open fun dispatchChanges(added: Set<CameraIdentifier>, removed: Set<CameraIdentifier>) {}

    interface Factory {
        fun updateCameraIds(ids: List<String>)
        fun availableCameraIds(): Iterable<String>
    }

    interface Session {
        fun refresh()
    }
}
