// Stand-in for Compose's AnimationState and its factory: a value and a velocity.
package animation

class AnimationStates(val value: Float, val velocity: Float) {
    companion object {
        fun create(value: Float, velocity: Float, mask: Int) = AnimationStates(value, velocity)
    }
}
