// Stand-in for media3's TimestampAdjuster: adjust maps a stream timestamp to the playback clock.
package app.media

fun interface TimestampAdjuster {
    fun adjust(timestamp: Long): Long
}
