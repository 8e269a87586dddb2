// Stand-in for the barcode scanner plugin's "no camera" error.
package scanner

class NoCameraException : Exception()
