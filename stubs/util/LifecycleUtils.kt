// Stand-in for Coil's Lifecycle.awaitStarted.
package util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object LifecycleUtils {
    @JvmStatic suspend fun awaitStarted(lifecycle: Lifecycle) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        // On cancellation the observer stays registered here; Coil removes it.
        suspendCancellableCoroutine<Unit> { continuation ->
            lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        lifecycle.removeObserver(this)
                        continuation.resume(Unit)
                    }
                }
            })
        }
    }
}
