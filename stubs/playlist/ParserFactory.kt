// Stand-in for media3's HlsPlaylistParserFactory.
package playlist

import manifest.ContentParser

interface ParserFactory {
    fun createMediaParser(main: MainPlaylist, previous: SegmentPlaylist?): ContentParser

    fun createDefaultParser(): ContentParser
}
