// Stand-in for Compose's DecayAnimationSpec<Float>.
package animation

interface DecaySpec
