// Stand-in for Compose's text-field minimal size computation.
package k1

object i1_2 {
    @JvmStatic fun b(style: Any?, density: Any?, fontFamilyResolver: Any?): Long = 0L
}
