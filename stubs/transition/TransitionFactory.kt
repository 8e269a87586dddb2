// Stand-in for Coil's Transition.Factory.
package transition

import request.RequestResult
import target.TransitionTarget

fun interface TransitionFactory {
    fun create(target: TransitionTarget, result: RequestResult): Transition

    companion object {
        /**
         * Unlike Coil, these transitions never show the result.
         */
        @JvmField val NONE = TransitionFactory { _, _ -> NoTransition() }
    }
}
