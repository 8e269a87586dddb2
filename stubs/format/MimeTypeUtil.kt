// Stand-in for media3's MimeTypes.
package format

object MimeTypeUtil {
    fun isImage(mimeType: String): Boolean = mimeType.substringBefore('/') == "image"
}
