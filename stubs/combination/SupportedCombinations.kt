// Stand-in for CameraX's SupportedSurfaceCombination; the camera engine is not rebuilt.
package combination

interface SupportedCombinations {
    fun getSizeDefinition(format: Int): Any?

    fun resolveStreamSpecs(
        mode: Int,
        attached: List<*>,
        sizesByConfig: Map<*, *>,
        stabilized: Boolean,
        hasVideo: Boolean,
        allowFeatureCombination: Boolean
    ): Resolution

    class Resolution(@JvmField val specsByConfig: Map<*, *>, @JvmField val specsByAttached: Map<*, *>, @JvmField val limit: Int)
}
