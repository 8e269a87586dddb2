// Stand-in for media3's ExtractorOutput.
package extract

interface OutputSink {
    fun track(id: Int, type: Int): SampleOutput
}
