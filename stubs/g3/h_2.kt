// Stand-in for Compose's Android AccessibilityManager (shrunk name): a is the platform manager.
package g3

import android.view.accessibility.AccessibilityManager

class h_2(@JvmField val a: AccessibilityManager) : g_2
