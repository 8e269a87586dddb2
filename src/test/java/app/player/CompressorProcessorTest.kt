/*
 * Feeds one block of loud stereo 16-bit sine samples through the compressor. It then checks that
 * the output length is unchanged, that the peak is lowered, and that the processor reports a type
 * and a measured loudness afterwards.
 */
package app.player

import audio.StreamFormat
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.abs
import kotlin.math.sin
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CompressorProcessorTest {
    @Test fun levelerLowersALoudBlockAndReportsItsLevel() {
        val p = CompressorProcessor()
        // start rejects a format whose third value is 3 by returning NOT_SET. The next call, with
        // 2, sets the format the processor runs with.
        assertSame(StreamFormat.NOT_SET, p.start(StreamFormat(48_000, 2, 3)))
        p.start(StreamFormat(48_000, 2, 2))
        p.mode = 3
        val frames = 12_000
        val input = ByteBuffer.allocate(frames * 4).order(ByteOrder.LITTLE_ENDIAN)
        // 12,000 frames of two 2-byte channels fill 48,000 bytes. A sine peaking near 29,490 must
        // come out at or under 26,100 while staying above zero.
        repeat(frames) { val s = (29_490 * sin(it * 0.13)).toInt().toShort(); input.putShort(s).putShort(s) }
        input.flip()
        p.process(input)
        val out = p.outputBuffer.order(ByteOrder.LITTLE_ENDIAN)
        assertEquals(frames * 4, out.remaining())
        var peak = 0
        while (out.hasRemaining()) peak = maxOf(peak, abs(out.getShort().toInt()))
        assertTrue("peak $peak", peak in 1..26_100)
        assertEquals(2, p.pendingType)
        assertNotEquals(0f, p.measuredLoudness)
    }
}
