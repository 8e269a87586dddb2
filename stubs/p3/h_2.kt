package p3

import android.view.Window
import android.view.WindowInsetsController

/** Stand-in for API-30 window outlines under a shrunk name. */
object h_2 {
    @JvmStatic
    fun j(window: Window) {
        window.setDecorFitsSystemWindows(false)
    }

    @JvmStatic
    fun k(controller: WindowInsetsController) {
        controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
