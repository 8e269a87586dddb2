// Stand-in for media3's MimeTypes.normalizeMimeType.
package media

object MimeNames {
    @JvmStatic
    fun normalize(mimeType: String?): String? = mimeType?.lowercase()
}
