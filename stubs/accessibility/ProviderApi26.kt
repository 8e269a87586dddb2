// Stand-in for androidx.core's AccessibilityNodeProviderCompat API 26 provider over the compat object.
package accessibility

class ProviderApi26(@JvmField val compat: Any)
