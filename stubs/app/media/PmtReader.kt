// Stand-in for media3's TsExtractor.PmtReader.
package app.media

import app.ts.TsExtractor

class PmtReader(@JvmField val extractor: TsExtractor, @JvmField val pid: Int)
