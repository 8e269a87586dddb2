// Stand-in for ML Kit's Barcode.DriverLicense.
package barcodedata

class LicenseInfo(
    @JvmField val documentType: String?, @JvmField val firstName: String?, @JvmField val middleName: String?,
    @JvmField val lastName: String?, @JvmField val gender: String?, @JvmField val addressStreet: String?,
    @JvmField val addressCity: String?, @JvmField val addressState: String?, @JvmField val addressZip: String?,
    @JvmField val licenseNumber: String?, @JvmField val issueDate: String?, @JvmField val expiryDate: String?,
    @JvmField val birthDate: String?, @JvmField val issuingCountry: String?
)
