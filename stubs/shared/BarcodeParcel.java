// Stand-in for ML Kit's internal barcode parcel, read field by field.
package shared;

import android.graphics.Point;

public class BarcodeParcel {
    public byte[] rawBytes;
    public Point[] cornerPoints;
    public String rawValue, displayValue;
    public int format, valueType;
    public EmailParcel email;
    public SmsParcel sms;
    public WifiParcel wifi;
    public PhoneParcel phone;
    public UrlParcel urlBookmark;
    public GeoParcel geoPoint;
    public CalendarEventParcel calendarEvent;
    public ContactParcel contactInfo;
    public LicenseParcel driverLicense;

    public static class EmailParcel { public int type; public String address, subject, body; }
    public static class SmsParcel { public String message, phoneNumber; }
    public static class WifiParcel { public int encryptionType; public String ssid, password; }
    public static class PhoneParcel { public String number; public int type; }
    public static class UrlParcel { public String title, url; }
    public static class GeoParcel { public double lat, lng; }
    public static class NameParcel { public String formattedName, pronunciation, prefix, first, middle, last, suffix; }
    public static class AddressParcel { public int type; public String[] addressLines; }

    public static class ContactParcel {
        public NameParcel name;
        public String organization, title;
        public PhoneParcel[] phones;
        public EmailParcel[] emails;
        public String[] urls;
        public AddressParcel[] addresses;
    }

    public static class LicenseParcel {
        public String documentType, firstName, middleName, lastName, gender, addressStreet, addressCity, addressState,
            addressZip, licenseNumber, issueDate, expiryDate, birthDate, issuingCountry;
    }
}
