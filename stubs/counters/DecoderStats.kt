// Stand-in for media3's DecoderCounters.
package counters

class DecoderStats
