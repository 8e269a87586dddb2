// Stand-in for media3's SubtitleParser.
package app.subtitle

import app.media.Consumer

interface SubtitleParser {
    fun parse(arrayFactory: ByteArray, arrayItem: Int, size: Int, source: OutputOptions, result: Consumer)
}
