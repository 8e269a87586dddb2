// Stand-in for media3's Video/AudioRendererEventListener.
package renderer

import androidx.media3.exoplayer.DecoderCounters

interface RendererListener {
    fun onDisabled(stats: DecoderCounters)
}
