// Stand-in for Compose MeasuredPage.
package pager

class MeasuredPage(@JvmField var offset: Int) {
    fun applyScrollDelta(delta: Int) {
        offset += delta
    }
}
