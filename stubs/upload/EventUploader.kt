// Stand-in for datatransport's Uploader.
package upload

/**
 * Abstract, unlike datatransport's concrete Uploader.
 */
abstract class EventUploader(
    val context: android.content.Context,
    val eventStore: Any?,
    val guard: Any?,
    val scheduler: Any?,
) {
    abstract fun upload(context: transport.DeliveryContext?, attempt: Int)
}
