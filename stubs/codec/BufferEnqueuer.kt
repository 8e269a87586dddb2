// Stand-in for media3's MediaCodecBufferEnqueuer.
package codec

import android.os.Bundle
import crypto.SampleCryptoInfo

interface BufferEnqueuer {
    fun start()
    /**
     * Has no offset argument, unlike media3's enqueuer.
     */
    fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long)
    fun queueSecureInputBuffer(index: Int, cryptoInfo: SampleCryptoInfo, presentationTimeUs: Long, flags: Int)
    fun flush()
    fun shutdown()
    fun waitUntilQueued()
    fun maybeThrowError()
    fun setParameters(params: Bundle?)
}
