// Stand-in for an audio helper library's envelope-follower maths.
package audiomath

import kotlin.math.exp

object Envelopes {
    /** The per-sample step of a one-pole follower with time constant [timeSec]. */
    fun coefficient(timeSec: Float, sampleRate: Float): Float =
        if (timeSec <= 0f || sampleRate <= 0f) 1f else 1f - exp(-1f / (timeSec * sampleRate))
}
