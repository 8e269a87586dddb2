// Stand-in for the barcode scanner plugin's camera error.
package scanner

class CameraException : Exception()
