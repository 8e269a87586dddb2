// Stand-in for ML Kit's choice between the bundled (thick) and Play-services (thin) scanner.
package detection

object DetectorUtils {
    @JvmField var thickClient = false

    @JvmStatic
    fun useThickClient() = thickClient
}
