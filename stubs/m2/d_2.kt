// Stand-in for Compose geometry Rect.
package m2

data class d_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float) {
    constructor(a: Float, b: Float, c: Float, d: Int) : this(a, b, c, d.toFloat())
}
