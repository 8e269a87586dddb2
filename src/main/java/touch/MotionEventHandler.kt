package touch

import android.view.MotionEvent

/**
 * Forwards a [MotionEvent] to the `onTouchEvent` handler installed on [holder].
 */
class MotionEventHandler(
    val holder: TouchEventHolder,
    val kind: Int,
) : (MotionEvent) -> Unit {

    /**
     * Every value of kind, including 0, reaches the same onTouchEvent call.
     */
    override fun invoke(event: MotionEvent) {
        when (kind) {
            0 -> holder.onTouchEvent(event)
            else -> holder.onTouchEvent(event)
        }
    }
}
