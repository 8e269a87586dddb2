// Stand-in for Coil's decoder parallelism and EXIF settings.
package decoding

class DecoderSetting
