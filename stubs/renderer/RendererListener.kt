// Stand-in for media3's Video/AudioRendererEventListener.
package renderer

import counters.DecoderStats

interface RendererListener {
    fun onDisabled(stats: DecoderStats)
}
