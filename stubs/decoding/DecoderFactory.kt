// Stand-in for Coil's BitmapFactoryDecoder.Factory.
package decoding

class DecoderFactory(@JvmField val setting: DecoderSetting)
