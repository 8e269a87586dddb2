// Stand-in for ML Kit's Barcode.GeoPoint (the middle Int is a merged-class id).
package geo

class GeoPoint(val lat: Double, id: Int, val lng: Double)
