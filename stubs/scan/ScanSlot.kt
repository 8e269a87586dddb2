// Stand-in for the barcode scanner plugin's event handler: it holds the event sink (listener) and
// posts each event to the main thread, where it goes to that sink.
package scan

import android.os.Handler
import android.os.Looper
import app.player.MultiTaskRunnable

interface ScanSlot {
    var listener: Any?

    fun postMessage(event: Map<String, Any?>) {
        Handler(Looper.getMainLooper()).post(MultiTaskRunnable(this, 22, event))
    }
}
