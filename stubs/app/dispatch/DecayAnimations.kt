// Stand-in for Compose's snap-fling decay (an animation engine): it runs no frames, so the whole offset remains.
package app.dispatch

import animation.AnimationStates
import animation.DecaySpec
import functions.ValueCallback
import scroll.ScrollScope

object DecayAnimations {
    suspend fun animateDecay(scope: ScrollScope, value: Float, state: AnimationStates, spec: DecaySpec, onUpdate: ValueCallback): DecayResult =
        DecayResult(value, state)
}
