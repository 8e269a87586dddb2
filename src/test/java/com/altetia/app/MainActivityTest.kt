/*
 * Drives MainActivity through its Flutter channels by invoking methods as Dart would and reading
 * the recorded answers (value, errorCode, answered, notImplemented). Each test launches a fresh
 * activity, optionally forcing the TV shell through a shared preference that must be written
 * before launch. Calls the activity sends back to Dart are counted by method name, which the
 * back-key and leave-hint tests rely on. The player test follows one player through the player
 * channel, its event stream, the platform view factory and the activity's pause and resume.
 */
package com.altetia.app

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.view.KeyEvent
import android.view.WindowManager
import app.dispatch.AdapterHolder
import io.flutter.plugin.common.BinaryMessenger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * commit() writes synchronously, so the flag is stored before the activity is built and reads
     * it at start. With tv true the activity starts in the TV shell.
     */
    private fun launch(tv: Boolean = false): MainActivity {
        RuntimeEnvironment.getApplication().getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
            .edit().putBoolean("flutter.force_tv_shell", tv).commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private val MainActivity.dart: BinaryMessenger get() = flutterEngine!!.dartExecutor

    /**
     * Counts messages sent to Dart whose element at index 1 equals the given method name.
     */
    private fun MainActivity.sent(method: String) = dart.sentToDart.count { it[1] == method }

    @Test
    fun setsSecureFlagAndOrientation() {
        val a = launch()
        a.dart.invokeFromDart("app/window", "setSecureFlag", mapOf("enabled" to true))
        assertTrue(a.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        // null arguments clear FLAG_SECURE, so a missing "enabled" acts as false.
        a.dart.invokeFromDart("app/window", "setSecureFlag", null)
        assertEquals(0, a.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
        val modes = mapOf(
            "portrait" to ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT,
            "landscape" to ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE,
            "sensor" to ActivityInfo.SCREEN_ORIENTATION_SENSOR,
            "other" to ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED,
        )
        // Each mode, including the unknown "other" that falls back to UNSPECIFIED, is answered and
        // sets requestedOrientation to the mapped value.
        for ((mode, value) in modes) {
            assertTrue(a.dart.invokeFromDart("app/window", "setScreenOrientation", mapOf("mode" to mode)).answered)
            assertEquals(value, a.requestedOrientation)
        }
    }

    @Test
    fun listensForSpeechOnce() {
        val a = launch()
        // isAvailable is false until some activity resolves the RECOGNIZE_SPEECH intent, which the
        // next two lines register.
        assertEquals(false, a.dart.invokeFromDart("app/speech", "isAvailable", null).value)
        val probe = Intent("android.speech.action.RECOGNIZE_SPEECH")
        shadowOf(a.packageManager).addResolveInfoForIntent(probe, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "rec"; name = "Rec" } })
        assertEquals(true, a.dart.invokeFromDart("app/speech", "isAvailable", null).value)
        val first = a.dart.invokeFromDart("app/speech", "listen", mapOf("language" to "fr", "prompt" to "Say"))
        // A second listen while the first is still waiting is refused with "busy" instead of
        // starting another recognizer.
        assertEquals("busy", a.dart.invokeFromDart("app/speech", "listen", null).errorCode)
        val started = shadowOf(a).nextStartedActivityForResult
        // The recognizer is started for result with request code 7302 minus one, that is 7301, and
        // the "language" argument is passed on as the LANGUAGE extra.
        assertEquals(7301, started.requestCode)
        assertEquals("fr", started.intent.getStringExtra("android.speech.extra.LANGUAGE"))
        val data = Intent().putStringArrayListExtra("android.speech.extra.RESULTS", arrayListOf("hello", "x"))
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, data)
        // Only the first entry of the RESULTS list, "hello", is returned. Receiving the result
        // also frees the slot, so the next listen is accepted.
        assertEquals("hello", first.value)
        val second = a.dart.invokeFromDart("app/speech", "listen", null)
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertTrue(second.answered)
        // A cancelled recognition still answers, with null instead of an error.
        assertNull(second.value)
    }

    @Test
    fun scansDeviceCapabilities() {
        val a = launch()
        val caps = a.dart.invokeFromDart("app/device", "scan", null).value as Map<*, *>
        // scan returns a map, and the test expects sdkInt to be 35 along with RAM, SoC, CPU and
        // build-time keys.
        assertEquals(35, caps["sdkInt"])
        assertTrue(caps.keys.containsAll(listOf("totalRamBytes", "socModel", "cpuInfoSummary", "buildTimeMs")))
        assertEquals(false, a.dart.invokeFromDart("app/device", "isLeanbackDevice", null).value)
    }

    @Test
    fun handsOutTheTokenAndAsksForPermission() {
        val a = launch()
        // getToken returns the token stored in the gms appid preferences under the key shown on
        // the next line.
        val token = a.dart.invokeFromDart("app/push", "getToken", null).value as String
        assertTrue(a.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).getString("|T|com.altetia.app|*", null)!!.contains(token))
        val newToken = shadowOf(a.application).nextStartedService
        // The first token request leaves a started service intent behind. Running GlazePushService
        // with it marks the token dirty.
        Robolectric.buildService(GlazePushService::class.java, newToken).create().startCommand(0, 1)
        assertTrue(a.getSharedPreferences("glaze_push", Context.MODE_PRIVATE).getBoolean("token_dirty", false))
        assertEquals(token, a.dart.invokeFromDart("app/push", "getToken", null).value)
        // Asking again returns the same token and starts no further service.
        assertNull(shadowOf(a.application).nextStartedService)
        // Before the grant, requestPermission answers false and requests POST_NOTIFICATIONS with
        // request code 7302. After the grant it answers true.
        assertEquals(false, a.dart.invokeFromDart("app/push", "requestPermission", null).value)
        assertEquals(7302, shadowOf(a).lastRequestedPermission.requestCode)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertEquals(true, a.dart.invokeFromDart("app/push", "requestPermission", null).value)
    }

    @Test
    fun setsOnlyKnownLocales() {
        val a = launch()
        assertNull(a.dart.invokeFromDart("app/locale", "setApplicationLocale", mapOf("code" to "fr")).errorCode)
        assertEquals("fr", a.dart.invokeFromDart("app/locale", "getApplicationLocale", null).value)
        // Only codes the app knows are accepted: "fr" succeeds and is read back, while "xx" is
        // refused with invalid_locale.
        assertEquals("invalid_locale", a.dart.invokeFromDart("app/locale", "setApplicationLocale", mapOf("code" to "xx")).errorCode)
    }

    @Test
    fun detectsATelevisionAndSetsItUp() {
        // The leanback feature is set before launch, so the activity treats the device as a TV. It
        // enters the TV shell, registers a back callback and turns on hardware acceleration
        // without the preference flag.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature("android.software.leanback", true)
        val a = launch()
        assertEquals(true, a.dart.invokeFromDart("app/device", "isLeanbackDevice", null).value)
        assertTrue(a.isTvShell())
        assertTrue(a.hasRegisteredBackCallback)
        assertTrue(a.window.attributes.flags and WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED != 0)
    }

    @Test
    fun exitsOnlyInTheTvShell() {
        val phone = launch()
        // Outside the TV shell exitConfirmed is notImplemented and the activity keeps running. In
        // the TV shell it is answered and the activity finishes.
        assertTrue(phone.dart.invokeFromDart("app/exit", "exitConfirmed", null).notImplemented)
        assertFalse(phone.isFinishing)
        val tv = launch(tv = true)
        assertTrue(tv.dart.invokeFromDart("app/exit", "exitConfirmed", null).answered)
        assertTrue(tv.isFinishing)
    }

    @Test
    fun sendsOneBackPerTvKeyPress() {
        val a = launch(tv = true)
        val looper = shadowOf(Looper.getMainLooper())
        // Lets start-up work settle for 1 s so that later back events are not absorbed by anything
        // still pending from launch.
        looper.idleFor(Duration.ofSeconds(1))
        a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // A BACK key-down sends nothing; the back goes to Dart on key-up.
        assertEquals(0, a.sent("back"))
        a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertEquals(1, a.sent("back"))
        a.onBackPressed()
        // An onBackPressed right after the key-up is dropped, so one press is never reported
        // twice.
        assertEquals(1, a.sent("back"))
        looper.idleFor(Duration.ofMillis(400))
        a.onBackPressed()
        a.onBackPressed()
        // After 400 ms a new back is sent again, but the second of two immediate onBackPressed
        // calls is dropped, giving 2.
        assertEquals(2, a.sent("back"))
        a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ESCAPE))
        looper.idleFor(Duration.ofMillis(200))
        a.onBackPressed()
        a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ESCAPE))
        // The ESCAPE key also acts as back. Of the onBackPressed and the ESCAPE key-up, only one
        // is counted, so the total reaches 3.
        assertEquals(3, a.sent("back"))
    }

    @Test
    fun tellsDartTheUserIsLeaving() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // userLeaving() triggers the activity's user-leave hint, which is forwarded to Dart
        // exactly once.
        controller.userLeaving()
        assertEquals(1, controller.get().sent("onUserLeaveHint"))
    }

    @Test
    fun drivesPlayersThroughThePlayerChannelAndPausesThemWithTheActivity() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val a = controller.get()
        val looper = shadowOf(Looper.getMainLooper())
        // create answers with the id it was given, and events for that player are read from an
        // event channel named after the id.
        assertEquals("p1", a.dart.invokeFromDart("app/player", "create", mapOf("id" to "p1")).value)
        val events = a.dart.listenFromDart("app/player_events/p1", mapOf("playerId" to "p1"))
        a.dart.invokeFromDart("app/player", "open", mapOf("id" to "p1", "url" to "https://example.org/v.m3u8"))
        a.dart.invokeFromDart("app/player", "volume", mapOf("id" to "p1", "value" to 2.0))
        // Commands for an unknown id fail with no_player and leave p1 untouched.
        assertEquals("no_player", a.dart.invokeFromDart("app/player", "pause", mapOf("id" to "x")).errorCode)
        // Opening and volume changes take effect through main-looper work, so the looper is idled
        // before the session is inspected.
        looper.idle()
        val manager = AdapterHolder.instance!!
        val player = manager.sessions["p1"]!!.player
        assertTrue(player.playWhenReady)
        // The requested volume 2.0 ends up as 1.0, so values above 1 are clamped.
        assertEquals(1f, player.volume, 0f)
        assertTrue(player.renderers.isNotEmpty())
        // At least one event sent to Dart is a map that carries a "tracks" key.
        assertTrue(events.values.any { (it as Map<*, *>).containsKey("tracks") })
        val view = a.flutterEngine!!.platformViewsController.registry.factories["app/player_view"]!!.create(a, 1, mapOf("playerId" to "p1")).view
        // The platform view built for playerId p1 is a PlayerView bound to the very same player
        // instance as the session.
        assertSame(player, (view as androidx.media3.ui.PlayerView).player)
        controller.pause().stop()
        looper.idle()
        // Pausing and stopping the activity sets playWhenReady to false, and restarting and
        // resuming sets it back to true.
        assertFalse(player.playWhenReady)
        controller.restart().resume()
        looper.idle()
        assertTrue(player.playWhenReady)
        a.dart.invokeFromDart("app/player", "release", mapOf("id" to "p1"))
        // release removes the session from the shared manager, leaving it empty.
        assertTrue(manager.sessions.isEmpty())
    }
}
