// Stand-in for media3's BinarySearchSeeker.TimestampSearchResult.
package extract

class SearchResult(@JvmField val type: Int, @JvmField val timestamp: Long, @JvmField val offset: Long) {
    companion object {
        @JvmField val NOT_FOUND = SearchResult(-3, Long.MIN_VALUE + 1, -1)
    }
}
