// Stand-in for Flutter's AccessibilityEventsDelegate: it keeps the accessibility bridge it is given.
package io.flutter.plugin.platform

import io.flutter.view.AccessibilityBridge

class AccessibilityEventsDelegate {
    @JvmField var accessibilityBridge: AccessibilityBridge? = null
}
