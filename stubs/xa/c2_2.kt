// Stand-in for the downloader plugin's NotificationService (shrunk name): b holds the group notifications.
package xa

object c2_2 {
    @JvmField val b = HashMap<String, Any>()
}
