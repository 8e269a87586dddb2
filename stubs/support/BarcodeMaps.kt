// Stand-in for the barcode scanner plugin's barcode-to-map conversion.
package support

import vision.DetectedBarcode

object BarcodeMaps {
    fun toMap(barcode: DetectedBarcode?): Any? = barcode?.let { mapOf("rawValue" to it.rawValue) }
}
