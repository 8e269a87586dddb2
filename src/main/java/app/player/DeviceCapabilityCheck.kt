package app.player

import android.app.ActivityManager
import android.app.UiModeManager

class DeviceCapabilityCheck(val context: ExoPlayerManager, val caseId: Int) : Function0<Any> {

    override fun invoke(): Any {
        when (caseId) {
            0 -> {
                var isLowRamDevice: Boolean
                try {
                    val systemService = context.context.getSystemService("activity")
                    val activityManager = systemService as ActivityManager
                    val memoryInfo = ActivityManager.MemoryInfo()
                    activityManager.getMemoryInfo(memoryInfo)
                    // 3221225472 bytes is 3 × 1024³. Devices with total memory at or below that
                    // count as low-RAM. Any failure while reading memory counts as not low-RAM.
                    isLowRamDevice = memoryInfo.totalMem <= 3221225472L
                } catch (e: Exception) {
                    isLowRamDevice = false
                }
                return isLowRamDevice
            }

            else -> {
                val packageManager = context.context.packageManager
                var isTvDevice = false

                // Either the leanback or the television feature marks a TV. The current UI mode
                // type is checked only when both are absent.
                if (packageManager.hasSystemFeature("android.software.leanback") ||
                    packageManager.hasSystemFeature("android.hardware.type.television")
                ) {
                    isTvDevice = true
                } else {
                    val serviceName = "uimode"
                    val systemService = context.context.getSystemService(serviceName)
                    // The safe cast turns a missing or unexpected service into null, and null
                    // leaves isTvDevice false.
                    val uiModeManager = systemService as? UiModeManager

                    // UI_MODE_TYPE_TELEVISION (4)
                    if (uiModeManager != null && uiModeManager.currentModeType == 4) {
                        isTvDevice = true
                    }
                }
                return isTvDevice
            }
        }
    }
}
