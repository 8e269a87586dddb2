// Stand-in for ML Kit's Barcode.GeoPoint.
package barcodedata

class GeoInfo(@JvmField val latitude: Double, @JvmField val longitude: Double)
