// Stand-in for Tink's AesGcmSivParameters.Variant.
package params

class KeyVariant(name: String)
