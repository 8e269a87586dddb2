// Stand-in for androidx.core's AccessibilityNodeProviderCompat pre-26 provider over the compat object.
package accessibility

class ProviderLegacy(@JvmField val compat: Any)
