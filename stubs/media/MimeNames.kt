// Stand-in for media3's MimeTypes (normalizeMimeType, isVideo).
package media

object MimeNames {
    @JvmStatic
    fun normalize(mimeType: String?): String? = mimeType?.lowercase()

    @JvmStatic
    fun isVideo(mimeType: String?): Boolean = mimeType != null && mimeType.startsWith("video/")
}
