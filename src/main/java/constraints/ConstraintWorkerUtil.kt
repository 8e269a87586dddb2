package constraints

import da.e_2
import j5.q_2
import ji.n_2
import kotlinx.coroutines.flow.first
import o9.w_2
import pc.kd_2
import s9.b_2
import work.WorkItem

private val TAG = w_2.g("ConstraintTrkngWrkr")

/**
 * Tracks the constraints of [workSpec] through [tracker] and returns the
 * int code carried by the first state that the tracked flow yields.
 */
internal suspend fun runConstraintCheck(
    tracker: kd_2,
    workSpec: WorkItem,
): Int {
    val states = tracker.B(workSpec)
    val tracked = q_2(n_2(states, e_2(workSpec, null, 4), 2), 3)
    // Throws ClassCastException if the first state yielded is not a b_2.
    return (tracked.first() as b_2).a
}
