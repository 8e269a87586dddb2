// Stand-in for Tink's AesGcmSivParameters.Variant.
package params

class KeyVariant(@JvmField val name: String)
