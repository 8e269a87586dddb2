// Stand-in for the barcode scanner plugin's "already started" error.
package scanner

class AlreadyStartedException : Exception()
