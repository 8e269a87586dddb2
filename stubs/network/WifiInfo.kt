// Stand-in for ML Kit's Barcode.WiFi.
package network

class WifiInfo(encryptionType: Int, ssid: String?, password: String?)
