// Stand-in for the barcode scanner plugin's method handler: the pending analyze result (eventSink)
// and the event handler it reports to.
package scanner

import io.flutter.plugin.common.MethodChannel
import scan.ScanSlot

open class ScannerHost(val holder: ScanSlot) {
    var eventSink: MethodChannel.Result? = null
}
