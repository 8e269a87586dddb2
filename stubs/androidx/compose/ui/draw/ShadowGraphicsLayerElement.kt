// Stand-in for Compose's shadow element (elevation a, shape b, clip c, colours d and e).
package androidx.compose.ui.draw

class ShadowGraphicsLayerElement(@JvmField val a: Float, @JvmField val b: Any?, @JvmField val c: Boolean, @JvmField val d: Long, @JvmField val e: Long)
