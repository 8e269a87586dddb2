// Stand-in for RecyclerView's ViewBoundsCheck.BoundFlags.
package app.recycler

class BoundFlags {
    @JvmField var flags = 0
    @JvmField var parentStart = 0
    @JvmField var parentEnd = 0
    @JvmField var childStart = 0
    @JvmField var childEnd = 0

    // Each nibble of flags holds the allowed outcomes (1 greater, 2 equal, 4 less) of one comparison.
    fun boundsMatch(): Boolean {
        val checks = intArrayOf(compare(childStart, parentStart), compare(childStart, parentEnd), compare(childEnd, parentStart), compare(childEnd, parentEnd))
        for (i in checks.indices) {
            val mask = 7 shl (4 * i)
            if (flags and mask != 0 && flags and (checks[i] shl (4 * i)) == 0) return false
        }
        return true
    }

    private fun compare(x: Int, y: Int): Int = if (x > y) 1 else if (x == y) 2 else 4
}
