// Stand-in for media3's playlist timeline: one child timeline per playlist entry. A lookup leaves the
// period as the player holds it.
package playback

class TimelineArray(val periods: Array<Any?>) {
    fun isEmpty() = periods.isEmpty()

    fun getPeriodByUid(uid: Any?, period: PlayerState.Period) = period
}
