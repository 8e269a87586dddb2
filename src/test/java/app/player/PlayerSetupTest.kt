/*
 * Builds the renderer list with PlayerSetup and checks its order and what the renderers share. The
 * fourth constructor argument decides whether the ffmpeg package's e_2 comes first; when it is
 * false, e_2 comes second and the third renderer holds the DecoderInfoCallback passed in. The
 * third and fourth renderers share one sink, whose builder carries the CompressorProcessor as its
 * only processor, along with the application.
 */
package app.player

import android.os.Handler
import android.os.Looper
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlayerSetupTest {
    @Test fun renderersPutFfmpegVideoByTheFlagAndTheLevelerInTheSharedSink() {
        val app = RuntimeEnvironment.getApplication()
        val leveler = CompressorProcessor()
        val selector = DecoderInfoCallback(java.util.concurrent.ConcurrentHashMap.newKeySet<String>(), false)
        // The same object is passed in all four slots after the handler.
        val l = g6.z_2(g6.c0_2(t6.p_2()))
        val handler = Handler(Looper.getMainLooper())
        // kinds lists the class names of the built renderers for either value of the fourth
        // argument.
        fun kinds(first: Boolean) = PlayerSetup(true, leveler, selector, first, app)
            .buildRenderers(handler, l, l, l, l).map { it.javaClass.name }
        assertEquals("androidx.media3.decoder.ffmpeg.e_2", kinds(true)[0])
        assertEquals(listOf("w6.e_2", "androidx.media3.decoder.ffmpeg.e_2", "i6.f0_2"), kinds(false).take(3))
        val renderers = PlayerSetup(true, leveler, selector, false, app).buildRenderers(handler, l, l, l, l)
        val audio = renderers[2] as i6.f0_2
        assertSame(selector, audio.selector)
        assertSame(audio.sink, (renderers[3] as androidx.media3.decoder.ffmpeg.b_2).sink)
        assertSame(leveler, audio.sink.builder.d!!.processors.single())
        assertSame(app, audio.sink.builder.b)
    }
}
