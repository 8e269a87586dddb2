// Stand-in for media3's CryptoInfo: the framework crypto info.
package crypto

import android.media.MediaCodec

class SampleCryptoInfo(@JvmField val platformInfo: MediaCodec.CryptoInfo)
