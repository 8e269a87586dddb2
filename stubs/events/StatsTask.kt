// Stand-in for the renderer event dispatcher's posted disabled-event runnable.
package events

import app.camera.holder.MultiTypeHolder
import counters.DecoderStats
import renderer.RendererListener

class StatsTask(val dispatcher: MultiTypeHolder, kind: Int, val stats: DecoderStats) : Runnable {
    override fun run() {
        (dispatcher.secondary as RendererListener).onDisabled(stats)
    }
}
