// Stand-in for ML Kit's Barcode.Sms.
package barcode

class Sms(val message: String?, val phoneNumber: String?)
