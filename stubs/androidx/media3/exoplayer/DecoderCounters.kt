// Stand-in for media3's DecoderCounters: the rendered, skipped, dropped and most consecutively
// dropped output buffers.
package androidx.media3.exoplayer

class DecoderCounters {
    @JvmField var renderedOutputBufferCount = 0
    @JvmField var skippedOutputBufferCount = 0
    @JvmField var droppedBufferCount = 0
    @JvmField var maxConsecutiveDroppedBufferCount = 0
}
