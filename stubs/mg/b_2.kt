package mg

import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

/** Stand-in for an API-33 outline under a shrunk name: registers a back callback. */
object b_2 {
    @JvmStatic
    fun r(dispatcher: OnBackInvokedDispatcher, callback: OnBackInvokedCallback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback)
    }
}
