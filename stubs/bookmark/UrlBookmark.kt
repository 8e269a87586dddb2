// Stand-in for ML Kit's Barcode.UrlBookmark (the leading Int is a merged-class id).
package bookmark

class UrlBookmark(id: Int, val title: String?, val url: String?)
