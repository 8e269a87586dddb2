// Stand-in for media3's SubtitleParser.
package app.subtitle

import app.media.Consumer

interface SubtitleParser {
    fun parse(data: ByteArray, offset: Int, length: Int, options: OutputOptions, output: Consumer)
}
