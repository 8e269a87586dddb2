/*
 * Answers one of two device questions, picked by caseId on each invoke and boxed as a Boolean.
 * Case 0 reports whether total RAM is at most 3 GiB. Any other caseId reports whether the device
 * looks like a TV. Both read system services through the manager's context.
 */
package app.player

import android.app.ActivityManager
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

class DeviceCapabilityCheck(val manager: ExoPlayerManager, val caseId: Int) : Function0<Any> {

    override fun invoke(): Any {
        when (caseId) {
            0 -> {
                var isLowRamDevice: Boolean
                try {
                    val activityManager = manager.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val memoryInfo = ActivityManager.MemoryInfo()
                    activityManager.getMemoryInfo(memoryInfo)
                    // totalMem is in bytes, and 3221225472 is 3 × 1024³. A device reporting
                    // 3221225472 or fewer bytes counts as low RAM, while one with 4 GiB does not.
                    isLowRamDevice = memoryInfo.totalMem <= 3221225472L
                } catch (e: Exception) {
                    // If the memory query throws, the device is treated as not low RAM.
                    isLowRamDevice = false
                }
                return isLowRamDevice
            }

            else -> {
                val packageManager = manager.context.packageManager
                var isTvDevice = false

                // Either system feature is enough. The UI mode check runs only when neither
                // feature is declared, and a missing UiModeManager leaves the result false.
                if (packageManager.hasSystemFeature("android.software.leanback") ||
                    packageManager.hasSystemFeature("android.hardware.type.television")
                ) {
                    isTvDevice = true
                } else {
                    val uiModeManager = manager.context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager

                    if (uiModeManager != null && uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                        isTvDevice = true
                    }
                }
                return isTvDevice
            }
        }
    }
}
