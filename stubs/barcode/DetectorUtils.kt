// Stand-in for ML Kit's barcode options to log-record helper.
package barcode

object DetectorUtils {
    @JvmStatic
    fun describe(options: Any?): Any? = options
}
