/*
 * Runs one of several unrelated actions when posted. kind picks the branch, target is cast to the
 * type that branch expects, index is the branch's number argument and extra is an optional
 * payload. A target whose type does not fit the kind makes the cast throw ClassCastException at
 * run time, and every kind from 8 up falls to the last branch.
 */
package app.player

import android.view.View

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult

import e0.u0_2

import g6.h0_2

import io.flutter.embedding.engine.systemchannels.PlatformChannel
import io.flutter.plugin.platform.PlatformPlugin

import java.util.Arrays
import java.util.LinkedHashSet
import java.util.function.IntConsumer

import r.j1_2

/** Runnable posted to a looper; [kind] selects the action run on [target] with [index]. */
class MainThreadTask(
    val index: Int,
    val kind: Int,
    val target: Any,
    val extra: Any? = null,
) : Runnable {

    /**
     * Result delivery form: kind 1 with the registry as target and the synchronous result as
     * extra.
     */
    constructor(registry: ActivityResultRegistry, index: Int, result: SynchronousResult) : this(index, 1, registry, result)

    /**
     * Kind 3 form: the flag travels as extra and is passed to fb.q_2 along with index and the
     * renderer's Y.
     */
    constructor(player: h0_2, index: Int, flag: Boolean) : this(index, 3, player, flag)

    override fun run() {
        when (kind) {
            // Sets resizeMode on the attached view, not on the entry's own field; nothing happens
            // once the weak reference is cleared or no view is attached.
            0 -> (target as PlayerEntry).attachedView?.get()?.resizeMode = index
            1 -> {
                val registry: ActivityResultRegistry = target as ActivityResultRegistry
                // An index with no registered request key ends the run with no effect.
                val requestKey = registry.rcToKey[index] ?: return
                val callback = registry.keyToCallback[requestKey]?.callback
                // With no callback, the key is removed from pendingResults and the result is kept in
                // parsedPendingResults. Otherwise the callback gets the result only if the key was
                // still in launchedKeys, so one removal delivers it at most once.
                if (callback == null) {
                    registry.pendingResults.remove(requestKey)
                    registry.parsedPendingResults[requestKey] = (extra as SynchronousResult).value
                } else if (registry.launchedKeys.remove(requestKey)) {
                    callback.onActivityResult((extra as SynchronousResult).value)
                }
            }
            2 -> {
                val controller = target as g6.d_2
                val audioManager = controller.b
                // Only -3, -2, -1 and 1 are handled; any other index, for example 0 or 2, goes to
                // failWithInt with the unknown focus change message.
                when (index) {
                    -3, -2 -> {
                        val descriptor = audioManager.d
                        // For -2 the first path always runs; for -3 it runs only when d is
                        // non-null and its a equals 1, otherwise only c(4) is called.
                        if (index == -2 || (descriptor != null && descriptor.a == 1)) {
                            audioManager.c?.let {
                                val player = it.X
                                player.Z(0, 1, player.playWhenReady)
                            }
                            audioManager.c(3)
                        } else {
                            audioManager.c(4)
                        }
                    }
                    -1 -> {
                        audioManager.c?.let {
                            val player = it.X
                            player.Z(-1, 2, player.playWhenReady)
                        }
                        audioManager.a()
                        audioManager.c(1)
                    }
                    1 -> {
                        audioManager.c(2)
                        audioManager.c?.let {
                            val player = it.X
                            player.Z(1, 1, player.playWhenReady)
                        }
                    }
                    else -> unnamed.Strings.failWithInt(index, "Unknown focus change type: ", "AudioFocusManager")
                }
            }
            3 -> {
                val player = target as h0_2
                val analytics = player.A0
                // index is used as a position in X, so it must be a valid index there.
                val rendererType = player.X[index].Y
                analytics.N(
                    analytics.M(),
                    1033,
                    fb.q_2(20, index, rendererType, extra),
                )
            }
            4 -> {
                val ui = (target as PlatformPlugin.SystemUiVisibilityListener).plugin.platformChannel as PlatformChannel
                // True when the fullscreen bit is clear in index: 0 gives true and
                // SYSTEM_UI_FLAG_FULLSCREEN gives false. The value is sent as a one-element list
                // with no result callback.
                val wasHidden = (index and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0
                ui.channel.invokeMethod(
                    "SystemChrome.systemUIChange",
                    Arrays.asList(wasHidden),
                    null,
                )
            }
            5 -> (target as IntConsumer).accept(index)
            6 -> (target as e0.m_2).a(index)
            7 -> {
                val cameras = target as LinkedHashSet<j1_2>
                for (camera in cameras) {
                    // The index test sits inside the loop, so for any index other than 5 each
                    // camera is visited and nothing is done.
                    if (index == 5) {
                        synchronized(camera.p) {
                            if (camera.l() && camera.q != null) {
                                camera.k("Close DeferrableSurfaces for CameraDevice error.")
                                for (surface in camera.q) {
                                    (surface as u0_2).a()
                                }
                            }
                        }
                    }
                }
            }
            else -> (target as v4.b_2).h(index)
        }
    }
}
