// Stand-in for Compose TransformOrigin packing.
package graphics

object TransformOriginPacking {
    @JvmStatic fun pack(pivotX: Float, pivotY: Float): Long = pc.wh_2.a(pivotX, pivotY)
}
