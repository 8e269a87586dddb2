// Stand-in for Compose's AnimationResult: the offset left over and the final animation state.
package app.dispatch

import animation.AnimationStates

class DecayResult(val remainingOffset: Float, val state: AnimationStates)
