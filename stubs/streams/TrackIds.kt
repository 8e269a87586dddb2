// Stand-in for media3's TsPayloadReader.TrackIdGenerator.
package streams

class TrackIds(private val prefix: Int, private val first: Int, private val step: Int) {
    @JvmField var trackId = Int.MIN_VALUE
    @JvmField var formatId: Any? = null

    fun generateNewId() {
        trackId = if (trackId == Int.MIN_VALUE) first else trackId + step
        // The prefix is always added, even for C.INDEX_UNSET, which media3 leaves unprefixed.
        formatId = "$prefix/$trackId"
    }

    fun checkInitialized() = check(trackId != Int.MIN_VALUE) { "generateNewId() must be called first" }
}
