// Stand-in for Compose foundation's snap-fling ApproachAnimation.
package app.dispatch

import functions.ValueCallback
import scroll.ScrollScope

interface FlingHandler {
    suspend fun performFling(scope: ScrollScope, value: Float, velocity: Float, onUpdate: ValueCallback): DecayResult
}
