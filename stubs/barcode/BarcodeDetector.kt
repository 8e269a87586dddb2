// Stand-in for ML Kit's barcode scanner model resource; the engine is a plain stand-in.
package barcode

import common.RefCountedResource
import telemetry.ScannerLogger

class BarcodeDetector(@JvmField val options: Any?, @JvmField val thickClient: Boolean, @JvmField val logger: ScannerLogger) :
    RefCountedResource() {
    @JvmField val engine = Engine()

    class Engine {
        @JvmField var released = false

        fun release() {
            released = true
        }
    }

    companion object {
        @JvmField var released = false
    }
}
