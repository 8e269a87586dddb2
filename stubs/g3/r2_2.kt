// Stand-in for Compose ScrollObservationScope with its scroll axis ranges.
package g3

class r2_2(@JvmField val X: Int) {
    @JvmField var Z: Float? = null
    @JvmField var f0: Float? = null
    @JvmField var g0: Range? = null
    @JvmField var h0: Range? = null

    class Range(@JvmField val a: Any?)
}
