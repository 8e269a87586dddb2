// Stand-in for DefaultItemAnimator's change listeners: a finished holder leaves the running set.
package recycler

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

class ChangeAnimationListener(
    val host: AnimationHost,
    val change: ItemChange,
    val animator: ViewPropertyAnimator,
    view: View,
    val which: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        animator.setListener(null)
        host.changeAnimations.remove(if (which == 0) change.oldHolder else change.newHolder)
    }
}
