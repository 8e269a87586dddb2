// Stand-in for the renderer event dispatcher's posted disabled-event runnable.
package events

import androidx.media3.exoplayer.DecoderCounters
import app.camera.holder.MultiTypeHolder
import renderer.RendererListener

class StatsTask(val dispatcher: MultiTypeHolder, kind: Int, val stats: DecoderCounters) : Runnable {
    override fun run() {
        (dispatcher.secondary as RendererListener).onDisabled(stats)
    }
}
