// Stand-in for Coil's ImageLoaderOptions.
package support

import decoding.DecoderSetting

class LoaderOptions(@JvmField val decoderSetting: DecoderSetting = DecoderSetting())
