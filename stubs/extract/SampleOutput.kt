// Stand-in for media3's TrackOutput.
package extract

import app.media.ParsableByteArray
import media.TrackFormat

interface SampleOutput {
    fun setFormat(format: TrackFormat)

    fun sampleData(data: ParsableByteArray, length: Int, timeUs: Long)
}
