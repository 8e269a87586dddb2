// Stand-in for Compose ReusableGraphicsLayerScope (keeps what is set).
package graphics

class LayerScopeImpl(@JvmField val graphicsDensity: unit.LayoutDensity) : LayerProps {
    /**
     * Starts at 0L, a pivot at the top-left corner, where Compose starts at
     * TransformOrigin.Center.
     */
    @JvmField var transformOrigin = 0L
    @JvmField var rotationX = 0f
    @JvmField var rotationY = 0f
    @JvmField var rotationZ = 0f
    @JvmField var translationX = 0f
    @JvmField var translationY = 0f
    @JvmField var shadowElevation = 0f
    @JvmField var scaleX = 1f
    @JvmField var scaleY = 1f
    @JvmField var alpha = 1f
    @JvmField var shape: Any? = null
    @JvmField var clip = false
    /**
     * Compose starts both shadow colors at black, not 0L.
     */
    @JvmField var ambientShadowColor = 0L
    @JvmField var spotShadowColor = 0L

    fun setTransformOrigin(value: Long) { transformOrigin = value }
    fun setRotationX(value: Float) { rotationX = value }
    fun setRotationY(value: Float) { rotationY = value }
    fun setRotationZ(value: Float) { rotationZ = value }
    fun setTranslationX(value: Float) { translationX = value }
    fun setTranslationY(value: Float) { translationY = value }
    fun setShadowElevation(value: Float) { shadowElevation = value }
    fun setScaleX(value: Float) { scaleX = value }
    fun setScaleY(value: Float) { scaleY = value }
    fun setAlpha(value: Float) { alpha = value }
    fun setShape(value: Any?) { shape = value }
    fun setClip(value: Boolean) { clip = value }
    fun setAmbientShadowColor(value: Long) { ambientShadowColor = value }
    fun setSpotShadowColor(value: Long) { spotShadowColor = value }
}
