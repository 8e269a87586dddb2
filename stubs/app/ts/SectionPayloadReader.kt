// Stand-in for media3's SectionPayloadReader.
package app.ts

import app.extractor.ExtractorOutput
import app.media.ParsableByteArray
import app.media.TimestampAdjuster

interface SectionPayloadReader {
    fun init(timestampAdjuster: TimestampAdjuster, output: ExtractorOutput, idGenerator: TrackIdGenerator)

    fun consume(t_: ParsableByteArray)
}
