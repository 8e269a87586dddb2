// Stand-in for ML Kit's Barcode.GeoPoint (the middle Int is a merged-class id).
package geo

class GeoPoint(lat: Double, id: Int, lng: Double)
