// Stand-in for ML Kit's Barcode.WiFi.
package network

class WifiInfo(val encryptionType: Int, val ssid: String?, val password: String?)
