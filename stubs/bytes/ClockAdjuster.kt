// Stand-in for media3's TimestampAdjuster.
package bytes

fun interface ClockAdjuster {
    fun adjust(timestamp: Long): Long
}
