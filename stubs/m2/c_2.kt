// Stand-in for Compose geometry Offset (boxed packed floats).
package m2

data class c_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic fun d(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
    }
}
