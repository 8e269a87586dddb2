/*
 * Exposes Flutter method-channel handlers, one factory per channel, each closing over the same
 * MainActivity and dispatching on the call's method name. Window, orientation and finish changes
 * act on the activity directly, while speech recognition and notification permission start Android
 * flows whose outcomes arrive later. Speech shares state with the activity through
 * pendingSpeechResult, which must be null before a new listen starts. Unknown method names are
 * answered with notImplemented, except on the locale channel below API 33, where every call gets
 * null.
 */
package channel

import android.Manifest
import android.app.ActivityManager
import android.app.LocaleManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.LocaleList
import android.speech.RecognizerIntent
import android.util.Log
import android.view.WindowManager
import com.altetia.app.MainActivity
import com.google.firebase.messaging.FirebaseMessaging
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import notifications.GlazeIcon

/**
 * Method channel handlers bound to a [MainActivity].
 */
internal object MethodCallRouter {

    /**
     * Both branches reply before the UI-thread work has necessarily run, so success means the
     * change was queued, not applied.
     */
    fun forImmMode(activity: MainActivity): MethodCallHandler = MethodCallHandler { call, result ->
        when (call.method) {
            "setSecureFlag" -> {
                // A missing argument counts as false, so it clears FLAG_SECURE.
                val enabled = call.argument<Boolean>("enabled") ?: false
                activity.runOnUiThread {
                    if (enabled) {
                        // FLAG_SECURE blocks screenshots and non-secure displays of this window.
                        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    } else {
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    }
                }
                result.success(null)
            }
            "setScreenOrientation" -> {
                // Any unrecognised value, such as "upside", falls to
                // SCREEN_ORIENTATION_UNSPECIFIED, the same as a missing argument.
                val mode = call.argument<String>("mode") ?: "unspecified"
                activity.runOnUiThread {
                    activity.setRequestedOrientation(
                        when (mode) {
                            "portrait" -> ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                            "landscape" -> ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                            "sensor" -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
                            else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                        }
                    )
                }
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    /**
     * Answers whether a speech recognizer exists and starts recognition, keeping the channel
     * result on the activity instead of answering it here.
     */
    fun forSpeech(activity: MainActivity): MethodCallHandler = MethodCallHandler { call, result ->
        when (call.method) {
            "isAvailable" -> {
                val probe = MainActivity.speechIntent(null)
                // resolveActivity returns null when no installed activity handles the intent,
                // giving false.
                result.success(probe.resolveActivity(activity.getPackageManager()) != null)
            }
            "listen" -> {
                val language = call.argument<String>("language")
                val prompt = call.argument<String>("prompt")

                // A set pendingSpeechResult marks a recognition in progress, so a second listen is
                // refused with busy.
                if (activity.pendingSpeechResult != null) {
                    result.error("busy", "Voice search already running", null)
                    return@MethodCallHandler
                }

                // A null language is passed on unchanged to MainActivity.speechIntent.
                val speechIntent = MainActivity.speechIntent(language)
                if (!prompt.isNullOrBlank()) {
                    speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, prompt)
                }

                // The result is stored before launching, so it is already in place by the time the
                // activity result can arrive.
                try {
                    activity.pendingSpeechResult = result
                    // 7301 is the request code this launch is matched by when its result comes
                    // back.
                    activity.startActivityForResult(
                        speechIntent,
                        7301,
                    )
                } catch (e: ActivityNotFoundException) {
                    // Clearing the stored result on failure lets a later listen proceed instead of
                    // hitting busy.
                    activity.pendingSpeechResult = null
                    result.error("unavailable", "No speech recognizer", null)
                }
            }
            else -> result.notImplemented()
        }
    }

    fun forDeviceCaps(activity: MainActivity): MethodCallHandler = MethodCallHandler { call, result ->
        when (call.method) {
            "isLeanbackDevice" ->
                result.success(activity.isTelevision())
            "scan" -> {
                try {
                    // Any exception here, including from the cast, is reported as scan_failed with
                    // its message.
                    val am = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val mi = ActivityManager.MemoryInfo()
                    am.getMemoryInfo(mi)
                    // SOC_MODEL and SOC_MANUFACTURER exist from API 31 on.
                    val socModel: String =
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) ""
                        else (Build.SOC_MODEL ?: "")
                    val socMfr: String =
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) ""
                        else (Build.SOC_MANUFACTURER ?: "")
                    // Null Build fields become empty strings, so every string entry is non-null;
                    // totalRamBytes comes from MemoryInfo.totalMem.
                    result.success(
                        mapOf(
                            "sdkInt" to Build.VERSION.SDK_INT,
                            "totalRamBytes" to mi.totalMem,
                            "socModel" to socModel,
                            "socManufacturer" to socMfr,
                            "hardware" to (Build.HARDWARE ?: ""),
                            "board" to (Build.BOARD ?: ""),
                            "device" to (Build.DEVICE ?: ""),
                            "product" to (Build.PRODUCT ?: ""),
                            "model" to (Build.MODEL ?: ""),
                            "manufacturer" to (Build.MANUFACTURER ?: ""),
                            "brand" to (Build.BRAND ?: ""),
                            "cpuInfoSummary" to MainActivity.readCpuInfo(),
                            "buildTimeMs" to Build.TIME,
                        )
                    )
                } catch (e: Exception) {
                    result.error("scan_failed", e.message, null)
                }
            }
            else -> result.notImplemented()
        }
    }

    fun forPush(activity: MainActivity): MethodCallHandler = MethodCallHandler { call, result ->
        when (call.method) {
            "getToken" -> {
                try {
                    // The reply is sent from the completion listener, so getToken answers
                    // asynchronously; a failed task yields null rather than an error.
                    FirebaseMessaging.getInstance().getToken().addOnCompleteListener { task ->
                        result.success(if (task.isSuccessful) task.result else null)
                    }
                } catch (e: Exception) {
                    // A synchronous failure is logged and answered with null, matching the
                    // failed-task case.
                    Log.w("AcmePush", "getToken failed: $e")
                    result.success(null)
                }
            }
            "requestPermission" -> {
                GlazeIcon.ensureChannel(activity)
                // POST_NOTIFICATIONS is a runtime permission only from API 33; below that, the
                // call reports true without asking.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    if (activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        // The permission request is asynchronous, so false means only that the
                        // permission was not held when asked, not that the user refused.
                        activity.requestPermissions(
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            7302,
                        )
                        result.success(false)
                        return@MethodCallHandler
                    }
                }
                result.success(true)
            }
            else -> result.notImplemented()
        }
    }

    fun forAppLocale(activity: MainActivity): MethodCallHandler = MethodCallHandler { call, result ->
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
            // Below API 33 every method on this channel, including unknown ones, returns null
            // instead of notImplemented.
            result.success(null)
            return@MethodCallHandler
        }

        // LocaleManager exists from API 33, which the guard above ensures.
        val localeManager = activity.getSystemService(LocaleManager::class.java)
        when (call.method) {
            "getApplicationLocale" ->
                result.success(
                    localeManager.getApplicationLocales()
                        .toLanguageTags()
                        .takeIf { it.isNotEmpty() }
                )
            "setApplicationLocale" -> {
                val code = call.argument<String>("code")
                // A missing code is null and fails this check too, so it gets invalid_locale; "pt"
                // would likewise be rejected.
                if (code !in listOf(
                        "tr", "en", "de", "ru", "fr", "nl", "nb", "es", "ar",
                        "it", "hi",
                    )
                ) {
                    result.error("invalid_locale", "Unsupported app language", null)
                    return@MethodCallHandler
                }
                // Exactly one tag from the allowed list is set, so the app locale list holds a
                // single language.
                localeManager.setApplicationLocales(
                    LocaleList.forLanguageTags(code),
                )
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    /**
     * notImplemented is sent for any other method and also for exitConfirmed when isTvShell is
     * false.
     */
    fun forExitChannel(activity: MainActivity): MethodCallHandler = MethodCallHandler { call, result ->
        if (call.method == "exitConfirmed" && activity.isTvShell()) {
            MainActivity.logDebug("exitConfirmed from Dart")
            // The reply is sent before finish so the Dart caller receives it while the activity is
            // still alive.
            result.success(null)
            activity.finish()
            return@MethodCallHandler
        }
        result.notImplemented()
    }
}
