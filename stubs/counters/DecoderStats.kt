// Stand-in for media3's DecoderCounters: e rendered, f skipped, g dropped, i max consecutive dropped output buffers.
package counters

class DecoderStats {
    @JvmField var e = 0
    @JvmField var f = 0
    @JvmField var g = 0
    @JvmField var i = 0
}
