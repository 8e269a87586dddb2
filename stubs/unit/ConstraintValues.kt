// Stand-in for Compose Constraints bounds (packed by util.ConstraintsFactory).
package unit

object ConstraintValues {
    @JvmStatic fun minWidth(constraints: Long): Int = value(constraints shr 48)

    @JvmStatic fun maxWidth(constraints: Long): Int = value(constraints shr 32)

    @JvmStatic fun minHeight(constraints: Long): Int = value(constraints shr 16)

    @JvmStatic fun maxHeight(constraints: Long): Int = value(constraints)

    /**
     * Unlike Compose, each bound keeps only 16 bits.
     */
    private fun value(bits: Long): Int = (bits and 0xffffL).toInt().let { if (it == 0xffff) Int.MAX_VALUE else it }
}
