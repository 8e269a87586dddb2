/*
 * Hosts the Flutter UI full screen and wires the Dart method channels and one shared
 * ExoPlayerManager. In the TV shell, which is a TV device or a forced preference, it takes over
 * back handling so Dart gets a single "back" call per press. Key UPs in dispatchKeyEvent call
 * dispatchBack directly, and onBackPressed goes through onBackRequested. The shared fields
 * pressedKeys, backPending, lastKeyUpMs and lastBackSentMs let these paths drop each other's
 * duplicates. Lifecycle callbacks toggle the manager's running flag, post its monitor tasks and
 * release it on destroy.
 */
package com.altetia.app

import app.dispatch.AdapterHolder
import app.player.ExoPlayerManager
import app.player.MonitorTask
import app.player.PlayerChannel
import app.player.PlayerPlatformView

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.window.OnBackInvokedDispatcher

import channel.MethodCallRouter

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformViewFactory

import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale

class MainActivity : FlutterActivity() {

    var leaveHintChannel: MethodChannel? = null
    var backChannel: MethodChannel? = null
    /**
     * Both timestamps start at -1000 so the first checks pass. elapsedRealtime is never negative,
     * so now minus -1000 is at least 1000 ms, which is above the 100 ms and 300 ms windows.
     */
    var lastBackSentMs = -1000L
    var lastKeyUpMs = -1000L
    // Teclas de voltar com DOWN recebido e UP ainda pendente.
    val pressedKeys = mutableSetOf<Int>()
    // Callback de voltar ja tratado enquanto a tecla segue pressionada.
    var backPending = false
    /**
     * This is null until isTvShell first runs, and the cached answer is used after that. A later
     * change to force_tv_shell takes effect only in a new activity instance.
     */
    var tvShellCache: Boolean? = null
    // Resposta pendente do reconhecimento de voz.
    var pendingSpeechResult: MethodChannel.Result? = null

    /**
     * Each channel handler receives this activity. The back and leave-hint channels are kept in
     * fields because this class calls into Dart on them. The player channel, every player view and
     * AdapterHolder share one manager, and the lifecycle methods below reach it through
     * AdapterHolder. The manager holds the activity only through a weak reference.
     */
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        val messenger = flutterEngine.dartExecutor
        MethodChannel(messenger, "app/window").setMethodCallHandler(MethodCallRouter.forImmMode(this))
        MethodChannel(messenger, "app/speech").setMethodCallHandler(MethodCallRouter.forSpeech(this))
        MethodChannel(messenger, "app/device").setMethodCallHandler(MethodCallRouter.forDeviceCaps(this))
        MethodChannel(messenger, "app/push").setMethodCallHandler(MethodCallRouter.forPush(this))
        MethodChannel(messenger, "app/locale").setMethodCallHandler(MethodCallRouter.forAppLocale(this))
        MethodChannel(messenger, "app/exit").setMethodCallHandler(MethodCallRouter.forExitChannel(this))
        backChannel = MethodChannel(messenger, "app/back")
        leaveHintChannel = MethodChannel(messenger, "app/leave_hint")
        val manager = ExoPlayerManager(applicationContext)
        manager.activityRef = WeakReference(this)
        AdapterHolder.instance = manager
        MethodChannel(messenger, "app/player").setMethodCallHandler(PlayerChannel(messenger, manager))
        flutterEngine.platformViewsController.registry.registerViewFactory("app/player_view", object : PlatformViewFactory() {
            // args must be a map holding a String under playerId; anything else makes the casts
            // throw.
            override fun create(context: Context, viewId: Int, args: Any?) =
                PlayerPlatformView(context, (args as Map<*, *>)["playerId"] as String, manager)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In the TV shell the back callback is requested at creation, before Flutter asks for it.
        if (isTvShell()) setFrameworkHandlesBack(true)
        hideSystemBars()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The bars are hidden again whenever the window regains focus.
        if (hasFocus) hideSystemBars()
    }

    fun hideSystemBars() {
        try {
            // API 30 and above use the insets controller, where bars swiped in by the user hide
            // again by themselves. Older releases use the immersive-sticky flags. Any exception is
            // swallowed and leaves the bars as they were.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false)
                val controller: WindowInsetsController? = window.insetsController
                controller?.let { c ->
                    c.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                    c.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                )
            }
        } catch (e: Exception) { }
    }

    fun isTelevision(): Boolean {
        val pm: PackageManager = packageManager
        // Any leanback or television feature counts as TV. The current UI mode is checked only
        // when none of these features is declared.
        if (pm.hasSystemFeature("android.software.leanback")) return true
        if (pm.hasSystemFeature("android.software.leanback_only")) return true
        if (pm.hasSystemFeature("android.hardware.type.television")) return true
        val manager = getSystemService(UI_MODE_SERVICE) as? UiModeManager
        return manager != null && manager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    fun isTvShell(): Boolean {
        tvShellCache?.let { return it }
        // The flutter. key prefix in FlutterSharedPreferences matches how the shared_preferences
        // plugin stores values, so Dart can force the TV shell on non-TV devices.
        val value = isTelevision() ||
            getSharedPreferences("FlutterSharedPreferences", MODE_PRIVATE)
                .getBoolean("flutter.force_tv_shell", false)
        tvShellCache = value
        return value
    }

    override fun setFrameworkHandlesBack(frameworkHandlesBack: Boolean) {
        // In the TV shell the callback stays registered whatever frameworkHandlesBack says. Below
        // API 33 nothing is registered and hasRegisteredBackCallback is left unchanged.
        val shouldEnable = isTvShell() || frameworkHandlesBack
        if (shouldEnable && !hasRegisteredBackCallback) {
            logDebug("registerOnBackInvokedCallback")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, onBackInvokedCallback)
                hasRegisteredBackCallback = true
            }
        } else if (!shouldEnable && hasRegisteredBackCallback) {
            logDebug("unregisterOnBackInvokedCallback")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                onBackInvokedDispatcher.unregisterOnBackInvokedCallback(onBackInvokedCallback)
                hasRegisteredBackCallback = false
            }
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // No shell de TV as teclas de voltar sao tratadas aqui e enviadas uma vez no UP.
        if (isTvShell() &&
            (event.keyCode == KeyEvent.KEYCODE_BACK ||
                event.keyCode == KeyEvent.KEYCODE_ESCAPE ||
                event.keyCode == KeyEvent.KEYCODE_BUTTON_B)) {
            logDebug("key code=${event.keyCode} action=${event.action} repeat=${event.repeatCount} canceled=${event.isCanceled}")
            when (event.action) {
                KeyEvent.ACTION_DOWN -> {
                    // Auto-repeat DOWN events are ignored, so holding the key neither adds it
                    // again nor clears backPending in the middle of a press.
                    if (event.repeatCount == 0) {
                        pressedKeys += event.keyCode
                        backPending = false
                    }
                }
                KeyEvent.ACTION_UP -> {
                    // Back is sent on UP only when three things hold: a DOWN for that key was
                    // seen, the press was not canceled, and no callback already sent back during
                    // this press. For example, a DOWN followed by an UP with no callback in
                    // between sends once and stamps lastKeyUpMs.
                    if (pressedKeys.remove(event.keyCode) &&
                        !event.isCanceled &&
                        !backPending) {
                        // Este UP autoritativo; callback chegando logo depois e cópia trailing.
                        lastKeyUpMs = SystemClock.elapsedRealtime()
                        dispatchBack("key")
                        return true
                    }
                }
            }
            // Every back-key event in the TV shell is consumed here, including ignored ones, so
            // none reaches the default key handling.
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * While a key is held, the first callback sends back and sets backPending, which then stops
     * the UP from sending again. Further callbacks during the same press are dropped. With no key
     * held, a callback within 300 ms of a sent UP is treated as its echo: an UP at 5000 ms and a
     * callback at 5120 ms give 120 < 300, so the callback is dropped.
     */
    fun onBackRequested(source: String) {
        if (pressedKeys.isNotEmpty()) {
            if (backPending) return
            backPending = true
        } else if (SystemClock.elapsedRealtime() - lastKeyUpMs < 300L) {
            logDebug("drop trailing callback from=$source")
            return
        }
        dispatchBack(source)
    }

    /**
     * This is the final guard for every source: sends less than 100 ms apart collapse into one.
     * After a send at 2000 ms, a call at 2050 ms is dropped and one at 2100 ms passes, since 100
     * is not below 100. Only sends that pass update lastBackSentMs.
     */
    fun dispatchBack(source: String) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastBackSentMs < 100L) {
            logDebug("drop duplicate from=$source")
            return
        }
        lastBackSentMs = now
        logDebug("send from=$source")
        backChannel?.invokeMethod("back", null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Resultado do reconhecimento de voz.
        if (requestCode == 7301) {
            // The pending result is taken and cleared before replying, so it is answered only
            // once. A canceled request, missing data or an empty list replies with null.
            val listener = pendingSpeechResult
            var result: String? = null
            pendingSpeechResult = null
            if (resultCode == RESULT_OK && data != null) {
                // speechIntent asks for a single result, so only the first entry is used.
                val results = data.getStringArrayListExtra("android.speech.extra.RESULTS")
                if (results != null) {
                    result = results.firstOrNull()
                }
            }
            listener?.success(result)
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // In the TV shell super is never called, so back does not finish the activity through this
        // path.
        if (isTvShell()) {
            onBackRequested("onBackPressed")
            return
        }
        super.onBackPressed()
    }

    override fun finish() {
        // The Throwable only carries the current call stack into the log, to show which caller is
        // finishing the activity. It is never thrown.
        if (isTvShell() && Log.isLoggable("AlteTiaBack", Log.DEBUG)) {
            Log.d("AlteTiaBack", "finish() called", Throwable())
        }
        super.finish()
    }

    override fun onUserLeaveHint() {
        // Dart is told the user is leaving before the default handling runs.
        leaveHintChannel?.invokeMethod("onUserLeaveHint", null)
        super.onUserLeaveHint()
    }

    override fun onResume() {
        super.onResume()
        hideSystemBars()
        // Aceleracao de hardware na janela em TVs.
        if (isTelevision()) {
            // This runs on every resume. isTelevision ignores the forced TV-shell preference, so a
            // forced shell on a non-TV device does not get this flag.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            )
        }
        // running is set before the tasks are posted, and the tasks run later on the manager's
        // main handler. The task with argument 1 is posted only while sessions exist.
        AdapterHolder.instance?.let { mgr ->
            mgr.running = true
            mgr.mainHandler.post(MonitorTask(mgr, 0))
            // The state poll stopped with the activity.
            if (mgr.sessions.isNotEmpty()) mgr.mainHandler.post(MonitorTask(mgr, 1))
        }
    }

    override fun onStop() {
        // Key state is reset here. Otherwise an UP lost while stopped would leave a key in
        // pressedKeys and send later callbacks down the held-key path.
        pressedKeys.clear()
        backPending = false
        AdapterHolder.instance?.let { mgr ->
            mgr.running = false
            // The manager is marked not running before the task with argument 2 is queued, so the
            // task sees the stopped state.
            mgr.mainHandler.post(MonitorTask(mgr, 2))
        }
        super.onStop()
    }

    override fun onDestroy() {
        // Everything held by the shared manager is released before the activity is torn down.
        AdapterHolder.instance?.releaseAll()
        super.onDestroy()
    }

    companion object {
        // Ate 12 linhas de identificacao da CPU em /proc/cpuinfo, separadas por espaco.
        @JvmStatic
        fun readCpuInfo(): String {
            return try {
                // Lines are matched case-insensitively using the root locale. "model name" may
                // appear anywhere in a line, while the other keys must start it. Any read error
                // yields an empty string.
                File("/proc/cpuinfo").readLines()
                    .filter { line ->
                        val lower = line.lowercase(Locale.ROOT)
                        lower.startsWith("hardware") ||
                            lower.startsWith("processor") ||
                            lower.contains("model name") ||
                            lower.startsWith("cpu implementer")
                    }
                    .take(12)
                    .joinToString(" ")
            } catch (e: Exception) {
                ""
            }
        }

        @JvmStatic
        fun logDebug(message: String) {
            // Messages appear only when the AlteTiaBack tag is enabled for DEBUG, which Android's
            // default INFO level does not include.
            if (Log.isLoggable("AlteTiaBack", Log.DEBUG)) {
                Log.d("AlteTiaBack", message)
            }
        }

        @JvmStatic
        fun speechIntent(language: String?): Intent {
            // The intent asks for a single web-search style result. A null or blank language
            // leaves the recognizer's default language in place.
            val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
            intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "web_search")
            intent.putExtra("android.speech.extra.MAX_RESULTS", 1)
            if (!language.isNullOrBlank()) {
                intent.putExtra("android.speech.extra.LANGUAGE", language)
                intent.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", language)
            }
            return intent
        }
    }
}
