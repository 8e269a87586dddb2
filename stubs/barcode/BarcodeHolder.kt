// Stand-in for the barcode scanner plugin's holder of the event sink that barcodes go to.
package barcode

class BarcodeHolder {
    var callback: Any? = null
}
