// Stand-in for media3's CeaUtil.consume: the caption bytes go to every output.
package extract

import app.media.ParsableByteArray

object CaptionUtil {
    @JvmStatic
    fun consume(timeUs: Long, data: ParsableByteArray, outputs: Array<SampleOutput?>) {
        val start = data.position
        for (output in outputs) {
            data.setPosition(start)
            output?.sampleData(data, data.bytesLeft(), timeUs)
        }
    }
}
