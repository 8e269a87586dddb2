// Stand-in for media3's BinarySearchSeeker.TimestampSeeker.
package extract

interface TimestampSearch {
    fun searchForTimestamp(input: InputSource, targetTimestamp: Long): SearchResult

    fun onSeekFinished()
}
