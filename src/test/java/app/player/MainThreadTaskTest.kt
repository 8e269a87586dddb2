/*
 * Exercises MainThreadTask, which has several constructors; in the int-first forms, the second
 * value picks the kind of work. The cases shown set a PlayerView resize mode, deliver a
 * synchronous activity result, apply audio focus changes, and record a renderer readiness event.
 * They also send a system UI change to Dart, pass an int to a consumer, and close camera surfaces.
 * Each task is run directly, without the looper.
 */
package app.player

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistry.CallbackAndContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.media3.ui.PlayerView
import io.flutter.embedding.engine.systemchannels.PlatformChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformPlugin
import java.lang.ref.WeakReference
import java.util.function.IntConsumer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainThreadTaskTest {
    @Test fun resizeModeReachesTheAttachedView() {
        val entry = session(manager())
        val view = PlayerView(RuntimeEnvironment.getApplication(), null)
        entry.attachedView = WeakReference(view)
        MainThreadTask(3, 0, entry).run()
        assertEquals(3, view.resizeMode)
    }

    @Test fun synchronousActivityResultIsDeliveredOnceOrKept() {
        val results = ArrayList<Any?>()
        val registry = ActivityResultRegistry()
        registry.rcToKey[5] = "k"; registry.rcToKey[6] = "n"
        registry.keyToCallback["k"] = CallbackAndContract { results.add(it) }
        registry.launchedKeys.add("k")
        // Request code 5 maps to key k, which has a callback and is launched, so ok is delivered
        // and the repeat run delivers nothing. Code 6 maps to n, which has no callback, so its
        // result is stored under n.
        MainThreadTask(registry, 5, SynchronousResult("ok")).run()
        MainThreadTask(registry, 5, SynchronousResult("again")).run()
        MainThreadTask(registry, 6, SynchronousResult("kept")).run()
        assertEquals(listOf<Any?>("ok"), results)
        assertEquals("kept", registry.parsedPendingResults["n"])
    }

    @Test fun audioFocusChangesPauseDuckAndResume() {
        val entry = session(manager())
        open(entry)
        val focus = g6.d_2(entry.player.B)
        // The Android focus codes behave as follows: -1 (loss) pauses and leaves B.state at 1, 1
        // (gain) resumes, and -3 (loss that allows ducking) lowers the volume to 0.2.
        MainThreadTask(-1, 2, focus).run()
        assertFalse(entry.player.isPlaying)
        assertEquals(1, entry.player.B.state)
        MainThreadTask(1, 2, focus).run()
        assertTrue(entry.player.isPlaying)
        MainThreadTask(-3, 2, focus).run()
        assertEquals(0.2f, entry.player.B.g)
    }

    @Test fun rendererReadyChangeIsAnAnalyticsEvent() {
        val player = g6.h0_2().apply { A0 = h6.f_2(null); X = arrayOf(g6.h0_2.Holder(), g6.h0_2.Holder().apply { Y = 2 }) }
        MainThreadTask(player, 1, true).run()
        // The event is stored under key 1033 with kind 20. Its arguments are the holder index 1,
        // that holder's Y value 2, and the flag true.
        val event = player.A0.events[1033] as fb.q_2
        assertEquals(20, event.kind)
        assertEquals(listOf(1, 2, true), event.arguments.toList())
    }

    @Test fun systemUiChangeIsSentToDart() {
        val messenger = BinaryMessenger()
        val plugin = PlatformPlugin().apply { platformChannel = PlatformChannel(MethodChannel(messenger, "flutter/platform")) }
        // Visibility value 0 is sent on the flutter/platform channel as
        // SystemChrome.systemUIChange with the single argument true.
        MainThreadTask(0, 4, PlatformPlugin.SystemUiVisibilityListener(plugin)).run()
        val sent = messenger.sentToDart.single()
        assertEquals("SystemChrome.systemUIChange", sent[1])
        assertEquals(listOf(true), sent[2])
    }

    @Test fun otherKindsHandTheIndexOn() {
        val got = ArrayList<Int>()
        // Kinds 5, 6 and 9 pass the first value straight to their consumer, here 1, 2 and 3.
        MainThreadTask(1, 5, IntConsumer { got.add(it) }).run()
        MainThreadTask(2, 6, e0.m_2 { got.add(it) }).run()
        MainThreadTask(3, 9, v4.b_2 { got.add(it) }).run()
        assertEquals(listOf(1, 2, 3), got)
    }

    @Test fun cameraServiceErrorClosesTheSessionsSurfaces() {
        val surface = e0.u0_2()
        val session = r.j1_2().apply { open = true; q = listOf(surface) }
        // Code 4 leaves the open session's surface alone; code 5 closes it.
        MainThreadTask(4, 7, linkedSetOf(session)).run()
        assertFalse(surface.closed)
        MainThreadTask(5, 7, linkedSetOf(session)).run()
        assertTrue(surface.closed)
    }
}
