// Stand-in for ML Kit's Barcode.Email.
package barcode

class Email(val type: Int, val address: String?, val subject: String?, val body: String?)
