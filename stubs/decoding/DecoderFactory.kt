// Stand-in for Coil's BitmapFactoryDecoder.Factory.
package decoding

class DecoderFactory(setting: DecoderSetting)
