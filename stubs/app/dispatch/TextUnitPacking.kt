// Stand-in for Compose's TextUnit packing: the unit type in bits 32-39, the float value in the low 32 bits.
package app.dispatch

object TextUnitPacking {
    fun type(packed: Long): Long = packed and 0xFF00000000L

    fun value(packed: Long): Float = Float.fromBits(packed.toInt())
}
