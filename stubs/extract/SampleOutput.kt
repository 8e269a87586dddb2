// Stand-in for media3's TrackOutput.
package extract

import bytes.ByteCursor
import media.TrackFormat

interface SampleOutput {
    fun setFormat(format: TrackFormat)

    fun sampleData(data: ByteCursor, length: Int, timeUs: Long)
}
