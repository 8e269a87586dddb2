// Stand-in for ML Kit's Barcode.GeoPoint (the middle Int of the three-argument form is a merged-class id).
package geo

class GeoPoint(@JvmField val lat: Double, id: Int, @JvmField val lng: Double) {
    constructor(lat: Double, lng: Double) : this(lat, 0, lng)
}
