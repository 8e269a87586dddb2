// Stand-in for Compose's AccessibilityManager (shrunk name).
package g3

interface g_2
