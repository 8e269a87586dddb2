// Stand-in for the repeatOnLifecycle block: runs its block once the lifecycle is at least the given state; ends if it is destroyed first.
package androidx.lifecycle

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class n0_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val lifecycle = a as Lifecycle
        val state = b as Lifecycle.State
        if (!lifecycle.currentState.isAtLeast(state)) {
            var observer: LifecycleEventObserver? = null
            try {
                suspendCancellableCoroutine { cont ->
                    observer = LifecycleEventObserver { _, event ->
                        if ((event == Lifecycle.Event.upTo(state) || event == Lifecycle.Event.ON_DESTROY) && cont.isActive) cont.resume(Unit)
                    }
                    lifecycle.addObserver(observer!!)
                }
            } finally {
                observer?.let { lifecycle.removeObserver(it) }
            }
            if (!lifecycle.currentState.isAtLeast(state)) return Unit
        }
        // The block is not cancelled when the lifecycle falls below the state, nor restarted when
        // it returns, unlike the library's repeatOnLifecycle.
        return (c as suspend (CoroutineScope) -> Any?)(scope)
    }
}
