// Stand-in for Compose's API 29 accessibility helper (shrunk name).
package g3

import android.view.accessibility.AccessibilityManager

class j1_2 {
    fun a(manager: AccessibilityManager, timeout: Int, flags: Int) = manager.getRecommendedTimeoutMillis(timeout, flags)

    companion object {
        @JvmField val a = j1_2()
    }
}
