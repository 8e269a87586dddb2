// Stand-in for media3's TsExtractor (its readers and PMT count).
package app.ts

import android.util.SparseArray

class TsExtractor(@JvmField val mode: Int) {
    @JvmField val tsPayloadReaders = SparseArray<Any>()
    @JvmField var remainingPmtCount = 0
}
