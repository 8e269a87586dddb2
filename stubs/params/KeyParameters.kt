// Stand-in for Tink's AesGcmSivParameters.
package params

class KeyParameters(@JvmField val keySize: Int, variant: KeyVariant)
