// Stand-in for the Flutter engine's AccessibilityBridge.
package io.flutter.view

class AccessibilityBridge
