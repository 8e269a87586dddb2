// Stand-in for ML Kit's Barcode.UrlBookmark.
package links

class LinkInfo(kind: Int, @JvmField val title: String?, @JvmField val url: String?)
